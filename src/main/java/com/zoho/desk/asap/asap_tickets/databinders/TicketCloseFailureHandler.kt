/*
 * Shows the close-ticket failure toast; the exception is not inspected, so every failure gets the
 * same message.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R

internal class TicketCloseFailureHandler(
    private val binder: TicketDetailsBinder
) : (ZDPortalException) -> Unit {
    override fun invoke(data: ZDPortalException) {
        binder.uiHandler?.showToast(
            binder.deskCommonUtil.getString(
                binder.context,
                R.string.DeskPortal_Tickets_Toastmsg_close_ticket_failure
            )
        )
    }
}
