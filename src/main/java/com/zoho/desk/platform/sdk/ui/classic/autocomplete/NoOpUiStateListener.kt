/*
 * Serves as the UI state listener given at bridge initialization, ignoring every state.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

object NoOpUiStateListener : (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit {
    override fun invoke(type: ZPlatformUIProtoConstants.ZPUIStateType) = Unit
}
