/*
 * Requests ticket counts by field values, with every criterion coming from the caller's query
 * parameters. After a clean base run, it calls getTicketsCountByFieldValues with those parameters
 * and the auth token.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketsCountRequest extends AsapRequest {
    public final ZDPortalCallback.TicketsCountCallback ticketsCountCallback;

    public TicketsCountRequest(ApiRepository repository, HashMap map, ZDPortalCallback zdPortalCallback, ZDPortalCallback.TicketsCountCallback callback) {
        super(repository, map, zdPortalCallback);
        this.ticketsCountCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // An error from the base run ends the request before any call is made.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTicketsCountByFieldValues(this.queryParams, this.authToken).enqueue(new TicketsCountHandler(this));
    }
}
