/*
 * Sends a reply on a ticket. The constructor keeps the JSON body, ticket id and callback; run(),
 * once the base request has no error, posts the body and ticket id with the query parameters and
 * auth token to ticketReply.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketReplyRequest extends AsapRequest {
    public final JsonObject body;
    public final ZDPortalCallback.ThreadDetailsCallback threadDetailsCallback;
    public final String ticketId;

    public TicketReplyRequest(ApiRepository repository, HashMap map, ZDPortalCallback zdPortalCallback, JsonObject body, String ticketId, ZDPortalCallback.ThreadDetailsCallback callback) {
        super(repository, map, zdPortalCallback);
        this.body = body;
        this.ticketId = ticketId;
        this.threadDetailsCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // An error from the base run means no reply is sent.
        if (this.error != null) {
            return;
        }
        // ThreadDetailsHandler reads threadDetailsCallback from this request.
        DeskBaseAPIRepository.networkInterface.ticketReply(this.body, this.ticketId, this.queryParams, this.authToken).enqueue(new ThreadDetailsHandler(this));
    }
}
