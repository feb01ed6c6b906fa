/*
 * Fetches the most popular community topics. After AsapRequest.run, a set error stops run;
 * otherwise only the query parameters and inherited authToken go to getMostPopularTopics, and a
 * TopicsByCategoryResponseHandler wrapping this task takes the reply.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class MostPopularTopicsTask extends AsapRequest {

    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    public MostPopularTopicsTask(SharedDeskRepository sharedDeskRepository, HashMap<String, Object> queryParams, ZDPortalCallback callback,
                          ZDPortalCallback.CommunityTopicsCallback topicsCallback) {
        super(sharedDeskRepository, queryParams, callback);
        this.topicsCallback = topicsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Nothing is requested if the base run set error.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getMostPopularTopics(queryParams, authToken).enqueue(new TopicsByCategoryResponseHandler(this));
    }
}
