/*
 * Shows a toast when deleting a topic fails, using the message checkAndGetErrorMsg builds from the
 * exception and the delete-failure string.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R

internal class TopicDeleteErrorHandler(private val binder: TopicDetailsBinder):
    (ZDPortalException?)->Unit{
    override fun invoke(e: ZDPortalException?) {
        val errorMsg = binder.zdpCommonUtil.checkAndGetErrorMsg(e, R.string.DeskPortal_Toastmsg_topic_delete_failure)
        // No toast appears when that message or uiHandler is null.
        errorMsg?.let {msg ->
            binder.uiHandler?.showToast(msg)
        }
    }
}
