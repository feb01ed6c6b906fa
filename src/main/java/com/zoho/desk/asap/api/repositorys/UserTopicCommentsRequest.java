/*
 * Fetches comments on one community topic through getTopicCommentsListByUser. After the base
 * request prepares without error, run() sends the topic id, query parameters and auth token.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class UserTopicCommentsRequest extends AsapRequest {
    public final ZDPortalCallback.CommunityTopicCommentsCallback topicCommentsCallback;
    public final String topicId;

    public UserTopicCommentsRequest(SharedDeskRepository sharedDeskRepository, HashMap map, ZDPortalCallback zdPortalCallback, String topicId, ZDPortalCallback.CommunityTopicCommentsCallback callback) {
        super(sharedDeskRepository, map, zdPortalCallback);
        this.topicId = topicId;
        this.topicCommentsCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // Returns early, with no call, if the base run set an error.
        if (this.error != null) {
            return;
        }
        // CommunityCommentsCallbackHandler reads topicCommentsCallback from this request.
        DeskBaseAPIRepository.networkInterface.getTopicCommentsListByUser(this.topicId, this.queryParams, this.authToken).enqueue(new CommunityCommentsCallbackHandler(this));
    }
}
