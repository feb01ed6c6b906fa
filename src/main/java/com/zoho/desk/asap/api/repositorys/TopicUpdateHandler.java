/*
 * Returns the updated topic for an UpdateTopicRequest through updateTopicCallback: a success is
 * cast to CommunityTopic for onTopicUpdated, and failures go to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class TopicUpdateHandler extends ResponseCallback {
    public final UpdateTopicRequest owner;

    public TopicUpdateHandler(UpdateTopicRequest owner) {
        this.owner = owner;
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onSuccess(Object response) {
        // A response of another type throws ClassCastException before the callback runs.
        this.owner.updateTopicCallback.onTopicUpdated((CommunityTopic) response);
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onFailure(ZDPortalException zdPortalException) {
        this.owner.updateTopicCallback.onException(zdPortalException);
    }
}
