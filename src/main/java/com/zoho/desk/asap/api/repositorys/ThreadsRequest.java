/*
 * Lists the threads of one topic: run() calls the inherited run(), returns on error, and otherwise
 * queues getThreads with topicId, queryParams and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ThreadsRequest extends AsapRequest {
  
    public final String topicId;
    public final ZDPortalCallback.ThreadsCallback threadsCallback;

    public ThreadsRequest(ApiRepository repository, HashMap queryParams, ZDPortalCallback callback, String topicId, ZDPortalCallback.ThreadsCallback threadsCallback) {
        super(repository, queryParams, callback);
        this.topicId = topicId;
        this.threadsCallback = threadsCallback;
    }
    
    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // The handler is TicketThreadsResultHandler; it receives this request, not threadsCallback
        // directly.
        DeskBaseAPIRepository.networkInterface.getThreads(topicId,queryParams, authToken).enqueue(new TicketThreadsResultHandler(this));
    }
}
