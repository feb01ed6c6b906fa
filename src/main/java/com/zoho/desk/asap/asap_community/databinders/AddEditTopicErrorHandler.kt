/*
 * Turns a failed portal call on the add/edit topic screen into a UI state by handing the exception
 * and state callback to the shared common-util failure routine.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class AddEditTopicErrorHandler(private val binder: AddEditTopicBinder,
                                        private val callback: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit): (ZDPortalException)->Unit{
    override fun invoke(e: ZDPortalException) {
        // The false flag is passed through as is; the context comes from the binder.
        ZDPCommonUtil.getInstance(binder.context).invokeOnFail(callback, e ,false)
    }
}
