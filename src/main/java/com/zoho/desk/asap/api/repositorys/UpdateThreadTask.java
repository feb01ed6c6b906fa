/*
 * Updates one thread of a ticket. run first performs AsapRequest.run and returns if that sets
 * error; otherwise it sends threadJson, ticketId, threadId, the query parameters and the inherited
 * authToken to updateThread, and a TicketThreadDetailsHandler holding this task takes the reply.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class UpdateThreadTask extends AsapRequest {

    /**
     * The JsonObject is handed to updateThread as given; this task does not read or change it.
     */
    public final com.google.gson.JsonObject threadJson;
    public final String ticketId;
    public final String threadId;
    public final ZDPortalCallback.ThreadDetailsCallback threadDetailsCallback;

    public UpdateThreadTask(ApiRepository repositoryProvider, HashMap<String, Object> queryParams, ZDPortalCallback callback,
                     com.google.gson.JsonObject threadJson, String ticketId, String threadId,
                     ZDPortalCallback.ThreadDetailsCallback threadDetailsCallback) {

        super(repositoryProvider, queryParams, callback);
        this.threadJson = threadJson;
        this.ticketId = ticketId;
        this.threadId = threadId;
        this.threadDetailsCallback = threadDetailsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // No update is sent if the base run set error.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.updateThread(threadJson, ticketId, threadId, queryParams, authToken).enqueue(new TicketThreadDetailsHandler(this));
    }
}
