/*
 * Posts a new community topic built from body. run first lets the base request do its step, then,
 * when no error is set, sends body with queryParams and authToken and hands this request to
 * TopicAddedResponseHandler for the reply.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class AddTopicRequest extends AsapRequest {

    public final com.google.gson.JsonObject body;

    public final ZDPortalCallback.CommunityAddTopicCallback addTopicCallback;

    public AddTopicRequest(SharedDeskRepository sharedDeskRepository,
                           HashMap<String, String> queryParams,
                           ZDPortalCallback callback,
                           com.google.gson.JsonObject body,
                           ZDPortalCallback.CommunityAddTopicCallback addTopicCallback){
        super(sharedDeskRepository, queryParams, callback);
        this.body = body;
        this.addTopicCallback = addTopicCallback;
    }

    @Override
    public final void run() {
        super.run();
        // An error that is already set stops the send here without a callback from this method.
        // One example is the 403 that AuthTokenCallback sets when authentication is required.
        if(error != null){
            return;
        }
        DeskBaseAPIRepository.networkInterface.addNewTopic(body, queryParams, authToken).enqueue(new TopicAddedResponseHandler(this));

    }
}
