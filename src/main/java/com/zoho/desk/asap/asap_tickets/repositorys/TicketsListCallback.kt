/*
 * Stores a downloaded page of tickets for one status and type filter and reports it to the caller.
 * A first page replaces the stored list through ticketsSync, while later pages are added to it.
 * When a first-page request fails, the stored list for that filter is cleared. Success is reported
 * only if the database holds matching tickets afterwards.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity

internal class TicketsListCallback(
    private val repository: TicketsRepository,
    private val from: Int,
    private val filterStatus: String,
    private val filterType: String?,
    private val deptId: String,
    private val accountId: String,
    private val onFail: (ZDPortalException) -> Unit,
    private val onSuccess: (List<TicketEntity>, Boolean, Boolean) -> Unit
) :
    ZDPortalCallback.TicketsCallback {
    override fun onException(exception: ZDPortalException) {
        // Only first-page failures with an error code other than 101 clear the stored list; later
        // pages and code 101 leave it untouched.
        if (from == 1 && exception.errorCode != 101) {
            val ticketDAO = repository.ticketsDatabase.ticketDAO()
            // Department id "101" clears the list without a department filter
            if (deptId == "101") {
                ticketDAO.deleteTicketsList(filterStatus, filterType)
            } else {
                ticketDAO.deleteTicketsList(filterStatus, filterType, deptId)
            }
        }
        onFail.invoke(exception)
    }

    override fun onTicketsListDownloaded(ticketsList: TicketsList) {
        // The API list is converted to entities through a Gson round trip, with a TypeToken
        // carrying the generic element type.
        val tickets: List<TicketEntity> = repository.gson.fromJson(
            repository.gson.toJson(ticketsList.data),
            object : TypeToken<List<TicketEntity>>() {}.type
        )
        // Each ticket is tagged with the filter it was fetched under; the DAO sync and read calls
        // below take the same filter values.
        tickets.forEach {
            it.filterStatus = filterStatus
            it.filterType = filterType
        }
        if (from == 1) {
            repository.ticketsDatabase.ticketDAO().ticketsSync(tickets, filterStatus, filterType, deptId, accountId)
        } else {
            repository.ticketsDatabase.ticketDAO().insertTicketsList(tickets)
        }
        // For example, a page of 20 sets hasMore, a page of 7 does not, and null data compares
        // null with 20 and gives false.
        val hasMore = ticketsList.data?.size == 20
        val storedTickets =
            repository.ticketsDatabase.ticketDAO()
                .checkConditionAndGetTickets(filterStatus, filterType, deptId, accountId)
        // Emptiness is judged from the stored list, not the page, but onSuccess receives the
        // downloaded page. The last flag is always false here.
        if (storedTickets.isEmpty()) {
            onFail.invoke(ZDPortalException(104, "No data"))
        } else {
            onSuccess.invoke(tickets, hasMore, false)
        }
    }
}
