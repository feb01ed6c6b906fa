package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity

/**
 * Success handler for a posted reply: shows the success toast, then finishes the form
 * with the result bundle built from the posted comment.
 */
internal class TicketReplySuccessHandler(
    private val replyBinder: TicketReplyBinder
) : (TicketCommentEntity) -> Unit {
    override fun invoke(entity: TicketCommentEntity) {
        // The toast comes before the form finishes; with no uiHandler it is skipped, but the
        // result is still set.
        replyBinder.uiHandler?.showToast(replyBinder.getSuccessToastMsg())
        replyBinder.setResultAndFinishForm(replyBinder.getResultBundle(entity))
    }
}
