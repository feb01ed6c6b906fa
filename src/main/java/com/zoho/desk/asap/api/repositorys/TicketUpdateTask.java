/*
 * Updates one ticket. run calls the inherited run and, if no error resulted, enqueues updateTicket
 * with the ticket JSON body, ticketId, query parameters and auth token. TicketDetailsHandler
 * receives this task so it can report through detailsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketUpdateTask extends AsapRequest {

    /**
     * The JSON object is held by reference, so changes a caller makes to it before run reaches
     * updateTicket are part of what is passed.
     */
    public final com.google.gson.JsonObject ticket;
    public final String ticketId;
    public final ZDPortalCallback.TicketDetailsCallback detailsCallback;

    public TicketUpdateTask(ApiRepository apiRepository, HashMap<String, String> queryParamsMap, ZDPortalCallback zdPortalCallback, com.google.gson.JsonObject ticket, String ticketId, ZDPortalCallback.TicketDetailsCallback detailsCallback) {
        super(apiRepository, queryParamsMap, zdPortalCallback);
        this.ticket = ticket;
        this.ticketId = ticketId;
        this.detailsCallback = detailsCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.updateTicket(ticket, ticketId, queryParams, authToken).enqueue(new TicketDetailsHandler(this));
    }
}
