/*
 * Posts a comment, given as a Gson JsonObject, to the ticket named by ticketId. The isPublic flag
 * travels with it. The request first runs the shared checks in AsapRequest, then
 * AddTicketCommentHandler relays the reply to addCommentCallback. portalId must be set before run,
 * because the base run copies it into the query map.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class AddTicketCommentRequest extends AsapRequest {

    public final com.google.gson.JsonObject comment;
    public final String ticketId;
    public final boolean isPublic;
    public final ZDPortalCallback.TicketCommentCallback addCommentCallback;


    public AddTicketCommentRequest(ApiRepository repository, HashMap<String,String> params, ZDPortalCallback callback, com.google.gson.JsonObject comment, String ticketId, boolean isPublic, ZDPortalCallback.TicketCommentCallback addCommentCallback) {
        super(repository,params, callback);
        this.comment = comment;
        this.ticketId = ticketId;
        this.isPublic = isPublic;
        this.addCommentCallback = addCommentCallback;
    }

    @Override
    public final void run() {
        super.run();
        // The base run has already passed any error to the generic callback, so returning here
        // only skips the network call.
        if(error!=null){
            return;
        }
        AddTicketCommentHandler handler = new AddTicketCommentHandler(this);
        DeskBaseAPIRepository.networkInterface.addTicketComment(comment, ticketId, queryParams, authToken, isPublic).enqueue(handler);
    }
}
