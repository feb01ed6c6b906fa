/*
 * Loads a community topic by permalink. run calls the inherited run, then, if no error was set,
 * enqueues getTopicByPermaLink with the query parameters and auth token. It gives this task to
 * CommunityTopicDetailsResponseHandler so that handler can call topicDetailsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TopicByPermalinkTask extends AsapRequest {

    public final ZDPortalCallback.CommunityTopicDetailsCallback topicDetailsCallback;

    public TopicByPermalinkTask(SharedDeskRepository repositoryInstance, HashMap<String, String> queryParamsMap, ZDPortalCallback zdPortalCallback, ZDPortalCallback.CommunityTopicDetailsCallback topicDetailsCallback) {
        super(repositoryInstance, queryParamsMap, zdPortalCallback);
        this.topicDetailsCallback = topicDetailsCallback;
    }

    @Override
    public void run() {
        super.run();
        // A base error ends run without sending a request.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTopicByPermaLink(queryParams, authToken).enqueue(new CommunityTopicDetailsResponseHandler(this));
    }
}
