package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.databinders.CommentDeleteFailureHandler
import com.zoho.desk.asap.asap_tickets.databinders.DeleteCommentAction

/**
 * Removes the local copy of a comment once the SDK reports it deleted and forwards the result to the given handlers.
 */
internal class CommentDeleteCallback(
    private val repo: TicketsRepository,
    private val commentId: String, success: DeleteCommentAction, failure: CommentDeleteFailureHandler
) : ZDPortalCallback.CommentDeleteCallback {

    private val onSuccess = success
    private val onFailure = failure

    override fun onCommentDeleted() {
        // The local row is deleted before onSuccess runs, so the handler already sees the comment
        // gone from the database.
        repo.ticketsDatabase.ticketCommentsDAO().deleteTicketComment(commentId)
        onSuccess()
    }

    override fun onException(exception: ZDPortalException) {
        // On failure the locally stored comment is left in place.
        onFailure(exception)
    }

}
