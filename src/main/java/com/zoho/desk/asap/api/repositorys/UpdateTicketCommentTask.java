/*
 * Updates a comment on a ticket. run lets AsapRequest.run go first and returns if error is set;
 * otherwise it sends commentJson, ticketId, commentId, the query parameters, the inherited
 * authToken and publicFlag to updateTicketComment, with a TicketCommentHandler wrapping this task
 * for the reply.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class UpdateTicketCommentTask extends AsapRequest {

    public final com.google.gson.JsonObject commentJson;
    public final String ticketId;
    public final String commentId;
    /**
     * Passed to updateTicketComment as its last argument, after authToken.
     */
    public final boolean publicFlag;
    public final ZDPortalCallback.TicketCommentCallback commentCallback;

    public UpdateTicketCommentTask(ApiRepository repositoryProvider, HashMap<String, Object> queryParams, ZDPortalCallback callback,
                            com.google.gson.JsonObject commentJson, String ticketId, String commentId, boolean publicFlag,
                            ZDPortalCallback.TicketCommentCallback commentCallback) {
        super(repositoryProvider, queryParams, callback);
        this.commentJson = commentJson;
        this.ticketId = ticketId;
        this.commentId = commentId;
        this.publicFlag = publicFlag;
        this.commentCallback = commentCallback;
    }

    @Override
    public final void run() {
        super.run();
        // An error from the base run means the comment is not sent and commentCallback is not
        // called from here.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.updateTicketComment(commentJson, ticketId, commentId, queryParams, authToken, publicFlag).enqueue(new TicketCommentHandler(this));
    }
}
