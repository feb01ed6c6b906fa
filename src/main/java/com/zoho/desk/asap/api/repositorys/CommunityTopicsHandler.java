/*
 * Hands the topics fetched by a TopicsByUserRequest to that request's topicsCallback. A successful
 * response becomes a DeskTopicsList for onCommunityTopicsDownloaded, and a failure exception goes
 * straight to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class CommunityTopicsHandler extends ResponseCallback {
    public final TopicsByUserRequest owner;

    public CommunityTopicsHandler(TopicsByUserRequest owner) {
        this.owner = owner;
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onSuccess(Object response) {
        // A response not of that type throws ClassCastException before the callback runs.
        DeskTopicsList communityTopics = (DeskTopicsList) response;
        this.owner.topicsCallback.onCommunityTopicsDownloaded(communityTopics);
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onFailure(ZDPortalException zdPortalException) {
        this.owner.topicsCallback.onException(zdPortalException);
    }
}
