/*
 * Posts a community comment on a topic. The constructor keeps the JSON body, the topic id and the
 * result callback. run() lets the base request prepare first, then sends the body, topic id, query
 * parameters and auth token through the shared network interface, with a handler built on this
 * request.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class AddCommunityCommentRequest extends AsapRequest {
    public final JsonObject body;
    public final ZDPortalCallback.CommunityAddCommentCallback addCommentCallback;
    public final String topicId;

    public AddCommunityCommentRequest(SharedDeskRepository sharedDeskRepository, HashMap map, ZDPortalCallback zdPortalCallback, JsonObject body, String topicId, ZDPortalCallback.CommunityAddCommentCallback callback) {
        super(sharedDeskRepository, map, zdPortalCallback);
        this.body = body;
        this.topicId = topicId;
        this.addCommentCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // If the base run leaves an error, nothing is sent and this class calls no callback
        // itself.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.addCommunityComment(this.body, this.topicId, this.queryParams, this.authToken).enqueue(new TopicCommentAddedCallbackHandler(this));
    }
}
