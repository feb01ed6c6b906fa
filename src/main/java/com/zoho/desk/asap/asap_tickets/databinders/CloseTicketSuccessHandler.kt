/*
 * Runs as a no-argument callback after a ticket closes: shows a success toast when a UI handler
 * exists, marks the binder for refresh, then updates its status properties.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.R

/**
 * Executed when the ticket has been closed.
 */
internal class CloseTicketSuccessHandler(
    private val binder: TicketDetailsBinder
) : () -> Unit {
    override fun invoke() {
        binder.uiHandler
            ?.showToast(
                binder.deskCommonUtil.getString(
                    binder.context,
                    R.string.DeskPortal_Tickets_Toastmsg_close_ticket_success
                )
            )
        binder.needRefresh = true
        binder.updateTheStatusToProperties(true)
    }
}
