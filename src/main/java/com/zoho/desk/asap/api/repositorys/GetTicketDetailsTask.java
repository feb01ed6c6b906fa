/*
 * Runs as an AsapRequest. super.run() goes first and an error set there ends the task; only then
 * is getTicketDetails enqueued with ticketId, queryParams and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches one ticket's details by ticketId. The result reaches ticketDetailsCallback through
 * TicketDetailsCallbackHandler, which is built with this task.
 */
public final class GetTicketDetailsTask extends AsapRequest {

    public final String ticketId;
    public final ZDPortalCallback.TicketDetailsCallback ticketDetailsCallback;

    public GetTicketDetailsTask(ApiRepository repository, HashMap queryParams, ZDPortalCallback callback, String ticketId, ZDPortalCallback.TicketDetailsCallback ticketDetailsCallback) {
        super(repository, queryParams, callback);
        this.ticketId = ticketId;
        this.ticketDetailsCallback = ticketDetailsCallback;
    }

    @Override
    public void run() {
        super.run();
        // Without this check the call would be enqueued even after super.run() had set error.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getTicketDetails(ticketId, queryParams, authToken).enqueue(new TicketDetailsCallbackHandler(this));
    }

}
