/*
 * Fetches the resolution of one ticket. run calls the inherited run, then, if no error was set,
 * enqueues getTicketResolution for ticketId with the query parameters and auth token. It hands
 * this task to ResolutionHandler so that handler can call resolutionCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketResolutionTask extends AsapRequest {

    public final String ticketId;
    public final ZDPortalCallback.TicketResolutionCallback resolutionCallback;

    public TicketResolutionTask(ApiRepository apiRepository, HashMap<String, String> queryParamsMap, ZDPortalCallback zdPortalCallback, String ticketId, ZDPortalCallback.TicketResolutionCallback resolutionCallback) {
        super(apiRepository, queryParamsMap, zdPortalCallback);
        this.ticketId = ticketId;
        this.resolutionCallback = resolutionCallback;
    }

    @Override
    public void run() {
        super.run();
        // A base error stops run before any request.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTicketResolution(ticketId, queryParams, authToken).enqueue(new ResolutionHandler(this));
    }
}
