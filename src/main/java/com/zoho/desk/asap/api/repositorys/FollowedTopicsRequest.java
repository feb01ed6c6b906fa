/*
 * Fetches followed topics: run() calls the inherited run(), returns on error, and otherwise queues
 * myFollowedTopics with queryParams and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class FollowedTopicsRequest extends AsapRequest {
  
    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    public FollowedTopicsRequest(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.CommunityTopicsCallback topicsCallback) {
        super(repository, queryParams, callback);
        this.topicsCallback = topicsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // CommunityTopicsResultHandler, not the TopicsListResultHandler used for drafts, receives
        // this request.
        DeskBaseAPIRepository.networkInterface.myFollowedTopics(queryParams, authToken).enqueue(new CommunityTopicsResultHandler(this));
    }
}
