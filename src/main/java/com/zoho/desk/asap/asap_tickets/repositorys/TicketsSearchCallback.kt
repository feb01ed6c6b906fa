/*
 * Converts a page of searched tickets into entities and hands them to the caller without storing
 * them. An empty result is reported through onFail as error 104 "No data". The caller's filterType
 * is passed back with each success.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity

internal class TicketsSearchCallback(
    private val repository: TicketsRepository,
    private val onFail: (ZDPortalException) -> Unit,
    private val onSuccess: (List<TicketEntity>, Boolean, String?) -> Unit,
    private val filterType: String?
) :
    ZDPortalCallback.TicketsCallback {
    override fun onException(exception: ZDPortalException) {
        onFail.invoke(exception)
    }

    override fun onTicketsListDownloaded(ticketsList: TicketsList) {
        // A Gson round trip with a TypeToken converts the API list into a typed entity list.
        val tickets: List<TicketEntity> = repository.gson.fromJson(
            repository.gson.toJson(ticketsList.data),
            object : TypeToken<List<TicketEntity>>() {}.type
        )
        // A full page of 20 means more tickets may follow
        val hasMore = ticketsList.data?.size == 20
        // This path builds its own exception, so callers see a search with no results as a
        // failure, the same way as a server error.
        if (tickets.isEmpty()) {
            onFail.invoke(ZDPortalException(104, "No data"))
        } else {
            onSuccess.invoke(tickets, hasMore, filterType)
        }
    }
}
