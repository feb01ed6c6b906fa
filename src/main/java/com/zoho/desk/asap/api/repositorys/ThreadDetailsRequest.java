/*
 * Fetches one thread of a topic: run() calls the inherited run(), returns on error, and otherwise
 * queues getThreadDetails with topicId, threadId, queryParams and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ThreadDetailsRequest extends AsapRequest {
  
    /**
     * Sent before threadId in the call.
     */
    public final String topicId;
    public final String threadId;
    public final ZDPortalCallback.ThreadDetailsCallback threadDetailsCallback;

    public ThreadDetailsRequest(ApiRepository repository, HashMap queryParams, ZDPortalCallback callback, String topicId, String threadId, ZDPortalCallback.ThreadDetailsCallback threadDetailsCallback) {
        super(repository, queryParams, callback);
        this.topicId = topicId;
        this.threadId = threadId;
        this.threadDetailsCallback =threadDetailsCallback;
    }
    
    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // ThreadDetailsResultHandler receives this request and can read its public
        // threadDetailsCallback.
        DeskBaseAPIRepository.networkInterface.getThreadDetails(topicId,threadId,queryParams, authToken).enqueue(new ThreadDetailsResultHandler(this));
    }
}
