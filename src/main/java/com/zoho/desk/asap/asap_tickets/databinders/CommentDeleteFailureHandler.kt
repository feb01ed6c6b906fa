/*
 * Handles a failed comment deletion. If checkAndGetErrorMsg returns a message for the exception,
 * the binder's UI handler shows it as a toast; null shows nothing.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.R

internal class CommentDeleteFailureHandler(
    private val binder: TicketConversationBinder
) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        binder.zdpCommonUtil.checkAndGetErrorMsg(exception, R.string.DeskPortal_Toastmsg_comment_delete_failure)?.let { errorMessage -> binder.uiHandler?.showToast(errorMessage) }
    }
}
