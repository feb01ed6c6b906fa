/*
 * Shows a toast when deleting a comment fails, using the utility's message for the exception with
 * the delete-failure string as its fallback resource.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.R

class CommentDeleteErrorHandler(
    private val commentsBinder: TopicCommentsListBinder
) : (ZDPortalException?) -> Unit {
    override fun invoke(exception: ZDPortalException?) {
        // If the utility returns null, no toast is shown.
        commentsBinder.zdpCommonUtil
            .checkAndGetErrorMsg(exception, R.string.DeskPortal_Toastmsg_comment_delete_failure)
            ?.let { commentsBinder.uiHandler?.showToast(it) }
    }
}
