/*
 * Saves a downloaded thread through the database, then reads the stored entity back by threadId,
 * so the success handler gets the database's form rather than the SDK object.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity

/** Persists downloaded thread details in the local database and then re-reads the refreshed entity. */
class ThreadDetailsDownloadCallback(
    private val repo: TicketsRepository,
    private val threadId: String,
    private val onSuccess: (TicketThreadEntity) -> Unit,
    private val onFailure: (ZDPortalException) -> Unit
) : ZDPortalCallback.ThreadDetailsCallback {
    override fun onThreadDetailsCallback(ticketThread: TicketThread) {
        // The save must come first; reading before it would return whatever was stored earlier.
        repo.ticketsDatabase.saveTicketThread(ticketThread)
        val data: TicketThreadEntity = repo.ticketsDatabase.ticketThreadDAO().getTicketThread(threadId)
        onSuccess(data)
    }

    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
    }

}
