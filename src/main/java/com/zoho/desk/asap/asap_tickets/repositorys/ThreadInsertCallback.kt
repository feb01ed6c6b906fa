/*
 * Stores a downloaded ticket thread locally, then reports the row as read back from the database.
 * With an existing thread id, the stored row is updated through the database's updateTicketThread.
 * Otherwise the API object is converted to an entity and inserted as a new row for the given
 * ticket.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity

internal class ThreadInsertCallback(
    private val repository: TicketsRepository,
    private val existingThreadId: String?,
    private val ticketId: String,
    private val onSuccess: (TicketThreadEntity) -> Unit,
    private val onFail: (ZDPortalException) -> Unit
) :
    ZDPortalCallback.ThreadDetailsCallback {
    override fun onThreadDetailsCallback(ticketThread: TicketThread) {
        existingThreadId?.run {
            repository.ticketsDatabase.updateTicketThread(ticketThread)
        } ?: run {
            // The Gson JSON round trip copies fields with matching names from the API model into
            // the entity type.
            val thread = repository.gson.fromJson(
                repository.gson.toJson(ticketThread),
                TicketThreadEntity::class.java
            )
            // type and ticketId are set after conversion, so they override whatever the JSON
            // carried.
            thread.type = "thread"
            thread.ticketId = ticketId
            repository.ticketsDatabase.ticketThreadDAO().insertTicketThread(thread)
        }
        // The read-back uses the downloaded thread's id, so onSuccess receives what the database
        // now holds, not the API object.
        onSuccess.invoke(
            repository.ticketsDatabase.ticketThreadDAO()
                .getTicketThread(ticketThread.id)
        )
    }

    override fun onException(exception: ZDPortalException) {
        onFail.invoke(exception)
    }
}
