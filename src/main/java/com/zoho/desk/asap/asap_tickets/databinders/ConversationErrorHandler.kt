/*
 * Runs when a conversation fetch fails. It writes the empty-state texts and images into the binder
 * first, so they are in place before checkDataAndInvokeOnFail reports the exception.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Error handler for ticket conversation fetch failures.
 * Sets the no-conversation error state on [TicketConversationBinder] and passes the failure on.
 */
internal class ConversationErrorHandler(
    private val conversationBinder: TicketConversationBinder,
    private val failureCallback: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {

    override fun invoke(exception: ZDPortalException) {
        conversationBinder.apply {
            noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_conversation_header
            // The header is stored as a resource id, but the description is resolved to a string
            // now, through the binder's context.
            noDataErrorDescRes =
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_errormsg_no_conversation_desc
                )
            noDataErrorImg = com.zoho.desk.asap.common.R.drawable.zdp_ic_no_comments
            noDataErrorImgDark = com.zoho.desk.asap.common.R.drawable.zdp_ic_no_comments_night
            // Called last, after every error field is set, so that reporting the failure sees the
            // new values.
            checkDataAndInvokeOnFail(failureCallback, exception)
        }
    }
}
