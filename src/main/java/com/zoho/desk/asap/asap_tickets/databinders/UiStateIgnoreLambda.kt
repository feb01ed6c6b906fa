/*
 * Singleton UI-state callback that discards every state it receives.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal object UiStateIgnoreLambda : (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit {
    override fun invoke(state: ZPlatformUIProtoConstants.ZPUIStateType) {
        //Not Required
    }
}
