/*
 * Converts a downloaded Ticket into a TicketEntity and updates the stored ticket. It then passes
 * the original Ticket, not the entity, to the success handler; SDK exceptions go unchanged to the
 * failure handler.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.asap_tickets.databinders.TicketDetailsFailureHandler
import com.zoho.desk.asap.asap_tickets.databinders.TicketFetchedCallback
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity

/** Persists downloaded ticket details before notifying the caller. */
internal class TicketDetailsDownloadCallback(
    private val repo: TicketsRepository,
    success: TicketFetchedCallback,
    failure: TicketDetailsFailureHandler
) : ZDPortalCallback.TicketDetailsCallback {

    private val onSuccess = success
    private val onFailure = failure

    override fun onTicketDetailsCallback(ticketDetails: Ticket) {
        // The entity is built by a JSON round trip with the repository's Gson, so only fields
        // whose JSON names match TicketEntity's are carried over.
        val tickets = repo.gson.toJson(
            ticketDetails
        )
        val ticketEntity: TicketEntity = repo.gson.fromJson(
            tickets,
            object : TypeToken<TicketEntity>() {}.type
        )
        repo.ticketsDatabase.ticketDAO().updateTicket(ticketEntity)
        onSuccess(ticketDetails)
    }

    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
    }
}
