/*
 * Writes a re-downloaded thread into the local database, then returns the stored row for threadId.
 * Errors pass straight to onFail.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity

internal class ThreadSaveCallback(
    private val repository: TicketsRepository,
    private val threadId: String,
    private val onSuccess: (TicketThreadEntity) -> Unit,
    private val onFail: (ZDPortalException) -> Unit
) :
    ZDPortalCallback.ThreadDetailsCallback {
    override fun onThreadDetailsCallback(ticketThread: TicketThread) {
        repository.ticketsDatabase.updateTicketThread(ticketThread)
        // The read-back uses the threadId given at construction, not the id in the response, so
        // the two have to refer to the same thread.
        onSuccess.invoke(
            repository.ticketsDatabase.ticketThreadDAO().getTicketThread(threadId)
        )
    }

    override fun onException(exception: ZDPortalException) {
        onFail.invoke(exception)
    }
}
