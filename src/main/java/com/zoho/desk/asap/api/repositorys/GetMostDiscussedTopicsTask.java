/*
 * Runs as an AsapRequest. super.run() prepares the call and an error set there stops it; otherwise
 * getMostDiscussedTopics is enqueued with only queryParams and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches the most discussed community topics and returns them to topicsCallback through
 * CommunityTopicsDownloadHandler.
 */
public final class GetMostDiscussedTopicsTask extends AsapRequest {

    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    public GetMostDiscussedTopicsTask(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.CommunityTopicsCallback topicsCallback) {
        super(repository, queryParams, callback);
        this.topicsCallback = topicsCallback;
    }

    @Override
    public void run() {
        super.run();
        // Returning early leaves topicsCallback uncalled by this method and sends no request.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getMostDiscussedTopics(queryParams, authToken).enqueue(new CommunityTopicsDownloadHandler(this));
    }
}
