/*
 * Handles a failed ticket-list fetch. It clears the in-progress flag, sets the binder's images and
 * texts for the no-data and server-error states, stores the exception and forwards it to onError.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil

internal class TicketsFetchErrorCallback(private val binder: TicketsListBinder, private val onError: TicketsListFailureCallback) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        // The flag is cleared first, so the binder no longer treats a fetch as running.
        binder.isTicketFetchInProgress = false
        binder.noDataErrorImg = R.drawable.zdp_ic_error_no_tickets
        binder.noDataErrorImgDark = R.drawable.zdp_ic_error_no_tickets_night
        binder.noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_tickets_header
        binder.noDataErrorDescRes = binder.deskCommonUtil.getString(
            binder.context,
            R.string.DeskPortal_errormsg_no_tickets_desc
        )
        binder.serverErrorHeaderRes = R.string.DeskPortal_Errormsg_ticket_fetch_failed
        // The value is -1 only when configuration explicitly disallows adding tickets. A null
        // configuration falls through to the add-ticket label.
        binder.addBtnMsg = if (TicketUtil.getInstance().configuration?.isAddTicketAllowed == false) {
            -1
        } else {
            com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_addticket_title
        }
        // The exception is stored before onError runs, so the handler can read it from the binder.
        binder.currentException = exception;
        onError(exception)
    }
}
