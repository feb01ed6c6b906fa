/*
 * On a fetched ticket, it first stores the ticket as binder.ticketResponse and then passes it with
 * onSuccess to binder.onTicketFetchSucc.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.Ticket

internal class TicketFetchedCallback(private val binder: TicketDetailsBinder, private val onSuccess: (Any?) -> Unit) : (Ticket) -> Unit {
    override fun invoke(deskTicketDetailResponse: Ticket) {
        deskTicketDetailResponse.let {
            binder.ticketResponse = it
            binder.onTicketFetchSucc(it, onSuccess)
        }
    }
}
