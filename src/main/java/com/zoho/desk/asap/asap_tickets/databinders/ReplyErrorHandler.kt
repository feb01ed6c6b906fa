package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException

/**
 * Failure handler for a reply: checks whether the content tag has to be removed.
 */
internal class ReplyErrorHandler(
    private val replyBinder: TicketReplyBinder
) : (ZDPortalException) -> Unit {

    override fun invoke(e: ZDPortalException) {
        // The exception is not used; only the content tag check runs.
        replyBinder.checkForContentTagRemoval()
    }
}
