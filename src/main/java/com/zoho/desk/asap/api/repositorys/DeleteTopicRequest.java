/*
 * Deletes a community topic by id. After the base request prepares without error, run() calls
 * deleteTopic with the topic id, query parameters and auth token, and a handler built on this
 * request reports to deleteTopicCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DeleteTopicRequest extends AsapRequest {
    public final ZDPortalCallback.CommunityDeleteTopicCallback deleteTopicCallback;
    public final String topicId;

    public DeleteTopicRequest(SharedDeskRepository sharedDeskRepository, HashMap map, ZDPortalCallback zdPortalCallback, String topicId, ZDPortalCallback.CommunityDeleteTopicCallback callback) {
        super(sharedDeskRepository, map, zdPortalCallback);
        this.topicId = topicId;
        this.deleteTopicCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // No delete is sent when the base run sets an error, and this class reports nothing in
        // that case.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.deleteTopic(this.topicId, this.queryParams, this.authToken).enqueue(new TopicDeletedCallbackHandler(this));
    }
}
