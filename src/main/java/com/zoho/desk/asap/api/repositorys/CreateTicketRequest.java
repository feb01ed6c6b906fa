/*
 * Creates a ticket: run() calls the inherited run(), stops on error, and otherwise queues
 * createTicket with the JSON body, queryParams and the inherited authToken, handing this request
 * to TicketCreatedResultHandler.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CreateTicketRequest extends AsapRequest {
   
    /**
     * Ticket payload, sent unchanged; its contents are set by the caller.
     */
    public final com.google.gson.JsonObject body;
    public final ZDPortalCallback.CreateTicketCallback createTicketCallback;

    public CreateTicketRequest(ApiRepository repository, HashMap queryParams, ZDPortalCallback callback, com.google.gson.JsonObject body, ZDPortalCallback.CreateTicketCallback createTicketCallback) {
        super(repository, queryParams, callback);
        this.body = body;
        this.createTicketCallback = createTicketCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.createTicket(body, queryParams, authToken).enqueue(new TicketCreatedResultHandler(this));
    }
}
