/*
 * Loads a community topic by its id. run calls the inherited run, then, if error stays null,
 * enqueues getTopicDetails for topicId with the query parameters and auth token. It passes this
 * task to TopicDetailsResponseHandler so that handler can call detailsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityTopicDetailsTask extends AsapRequest {

    public final String topicId;
    public final ZDPortalCallback.CommunityTopicDetailsCallback detailsCallback;

    public CommunityTopicDetailsTask(SharedDeskRepository repositoryInstance, HashMap<String, String> queryParamsMap, ZDPortalCallback zdPortalCallback, String topicId, ZDPortalCallback.CommunityTopicDetailsCallback detailsCallback) {
        super(repositoryInstance, queryParamsMap, zdPortalCallback);
        this.topicId = topicId;
        this.detailsCallback = detailsCallback;
    }

    @Override
    public void run() {
        super.run();
        // A base error returns early, with no request sent.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTopicDetails(topicId, queryParams, authToken).enqueue(new TopicDetailsResponseHandler(this));
    }
}
