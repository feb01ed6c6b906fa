/*
 * Shows a success toast for a sent reply or a saved draft, then finishes the form with a result
 * bundle built from the returned thread.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.common.R

class ReplySuccessHandler(
    private val binder: TicketReplyBinder
) : (TicketThreadEntity) -> Unit {
    override fun invoke(data: TicketThreadEntity) {
        var msg: String

        msg = if (binder.isSaveAsDraft) {
            if (binder.isDraft) binder.deskCommonUtil.getString(
                binder.context,
                R.string.DeskPortal_Toastmsg_draft_update_success
            ) else binder.deskCommonUtil.getString(
                binder.context,
                com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_MyTicket_Toastmsg_draft_added_success
            )

        } else {
            // For a send, isDraft true gives the generic reply-added message; otherwise the
            // binder's own success message is used.
            if (!binder.isDraft) binder.getSuccessToastMsg() else binder.deskCommonUtil.getString(
                binder.context,
                R.string.DeskPortal_Toastmsg_reply_added_success
            )
        }


        binder.uiHandler?.showToast(msg)
        binder.setResultAndFinishForm(binder.getResultBundle(data))
    }
}
