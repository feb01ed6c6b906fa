/*
 * Sends the edited topic body, a Gson JsonObject, for the topic named by topicId once the base
 * checks pass. TopicUpdateHandler relays the reply to updateTopicCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class UpdateTopicRequest extends AsapRequest {

    public final String topicId;
    public final com.google.gson.JsonObject topic;
    public final ZDPortalCallback.CommunityUpdateTopicCallback updateTopicCallback;


    public UpdateTopicRequest(SharedDeskRepository repository, HashMap<String, String> params, ZDPortalCallback callback, String topicId, com.google.gson.JsonObject topic, ZDPortalCallback.CommunityUpdateTopicCallback updateTopicCallback) {
        super(repository, params, callback);
        this.topicId = topicId;
        this.topic = topic;
        this.updateTopicCallback = updateTopicCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(error!=null){
            return;
        }
        TopicUpdateHandler handler = new TopicUpdateHandler(this);
        // The topic body and id go in the call itself, while the query map carries portalId and
        // any extra parameters.
        DeskBaseAPIRepository.networkInterface.updateTopic(topicId, topic, queryParams, authToken).enqueue(handler);
    }
}
