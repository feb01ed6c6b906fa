/*
 * Lists the participants of a community topic. run() lets the base request prepare and, if there
 * is no error, calls getTopicParticipants with the topic id, query parameters and auth token.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TopicParticipantsRequest extends AsapRequest {
    public final ZDPortalCallback.UsersCallback usersCallback;
    public final String topicId;

    public TopicParticipantsRequest(SharedDeskRepository sharedDeskRepository, HashMap map, ZDPortalCallback zdPortalCallback, String topicId, ZDPortalCallback.UsersCallback callback) {
        super(sharedDeskRepository, map, zdPortalCallback);
        this.topicId = topicId;
        this.usersCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // A base-run error skips the call, and usersCallback is not reached from here.
        if (this.error != null) {
            return;
        }
        // The handler gets this request so it can reach usersCallback.
        DeskBaseAPIRepository.networkInterface.getTopicParticipants(this.topicId, this.queryParams, this.authToken).enqueue(new UsersListCallbackHandler(this));
    }
}
