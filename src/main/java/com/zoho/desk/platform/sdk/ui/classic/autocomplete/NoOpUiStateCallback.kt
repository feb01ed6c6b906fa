/*
 * Accepts the UI state reported during list data requests and ignores it.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

object NoOpUiStateCallback : (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit {
    override fun invoke(type: ZPlatformUIProtoConstants.ZPUIStateType) = Unit
}
