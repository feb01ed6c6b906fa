/*
 * Turns a ticket comment returned by the API into a local comment entity, inserts it for the given
 * ticket, and returns the row read back from the database. Errors go to onFail unchanged.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketComment
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity

internal class TicketCommentCallback(
    private val repository: TicketsRepository,
    private val ticketId: String,
    private val onSuccess: (TicketCommentEntity) -> Unit,
    private val onFail: (ZDPortalException) -> Unit
) :
    ZDPortalCallback.TicketCommentCallback {
    override fun onTicketComment(ticketComment: TicketComment) {
        // The Gson JSON round trip copies the API model's fields into the entity by matching
        // names.
        val comment = repository.gson.fromJson(
            repository.gson.toJson(ticketComment),
            TicketCommentEntity::class.java
        )
        comment.type = "comment"
        comment.ticketId = ticketId
        repository.ticketsDatabase.ticketCommentsDAO().insertTicketComment(comment)
        // Reading back by comment.id returns the stored row, including the type and ticketId set
        // above.
        onSuccess(repository.ticketsDatabase.ticketCommentsDAO().getTicketComment(comment.id))
    }

    override fun onException(exception: ZDPortalException) {
        onFail(exception)
    }
}
