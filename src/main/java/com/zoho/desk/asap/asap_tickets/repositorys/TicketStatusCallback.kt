/*
 * After the server answers a status change, sets the given status on the locally stored ticket and
 * signals completion. The returned ticket itself is not read.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket

internal class TicketStatusCallback(
    private val repository: TicketsRepository,
    private val ticketId: String,
    private val status: String,
    private val onDone: () -> Unit,
    private val onFail: (ZDPortalException) -> Unit
) : ZDPortalCallback.TicketDetailsCallback {
    override fun onTicketDetailsCallback(ticket: Ticket?) {
        repository.ticketsDatabase.apply {
            // ticketId must be numeric, since toLong throws otherwise. A missing local row is
            // skipped, but onDone still runs.
            val ticketEntity = ticketDAO().getTicket(ticketId.toLong())
            ticketEntity?.status = status
            ticketEntity?.run { ticketDAO().updateTicket(this) }
        }
        onDone()
    }

    override fun onException(exception: ZDPortalException) {
        onFail(exception)
    }

}
