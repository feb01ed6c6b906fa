/*
 * Treats any UI state reported on the topic details screen as a failure and sends a generic server
 * exception to the binder's invokeOnFail.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TopicDetailsStateErrorHandler(private val binder: TopicDetailsBinder,
                                    private val callback: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit): (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit {
    override fun invoke(it: ZPlatformUIProtoConstants.ZPUIStateType) {
        // The incoming state is ignored, so every call fails the same way.
        binder.invokeOnFail(callback, ZDPortalException("Server exception"))
    }
}
