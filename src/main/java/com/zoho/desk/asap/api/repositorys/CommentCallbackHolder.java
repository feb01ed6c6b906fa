/*
 * Carries a ticket id and comment id to the deleteTicketComment network call.
 * ZDPortalTicketsAPI.deleteTicketComment builds this object and passes it to sendAuthenticatedAPI.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/** Deletes a comment of a ticket; the result goes to commentCallback. */
public final class CommentCallbackHolder extends AsapRequest {

    public final String ticketId;
    public final String commentId;
    public final ZDPortalCallback.CommentDeleteCallback commentCallback;

    public CommentCallbackHolder(ApiRepository repository, HashMap<String, String> queryParamsMap, String ticketId, String commentId, ZDPortalCallback.CommentDeleteCallback commentCallback) {
        super(repository, queryParamsMap, commentCallback);
        this.ticketId = ticketId;
        this.commentId = commentId;
        this.commentCallback = commentCallback;
    }

    @Override
    public void run() {
        // AsapRequest.run() has to go first because it may set error. If error is set, the method
        // returns before any network call.
        super.run();
        if (this.error != null) {
            return;
        }
        // queryParams and authToken come from the AsapRequest base. The handler receives this
        // whole object, not just the callback.
        DeskBaseAPIRepository.networkInterface.deleteTicketComment(ticketId, commentId, queryParams, authToken).enqueue(new CommentDeletedResultHandler(this));
    }
}
