/*
 * Lists drafts: run() calls the inherited run(), returns on error, and otherwise queues
 * getDraftList with queryParams and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DraftListRequest extends AsapRequest {

   
    /**
     * Draft results use a CommunityTopicsCallback, the same callback type as the followed topics
     * request.
     */
    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    public DraftListRequest(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.CommunityTopicsCallback topicsCallback) {
        super(repository, queryParams, callback);
        this.topicsCallback = topicsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getDraftList(queryParams,authToken).enqueue(new TopicsListResultHandler(this));
    }
}
