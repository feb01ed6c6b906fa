/*
 * Hands a topic-by-permalink result to the owning TopicByPermalinkTask: a success reaches
 * topicDetailsCallback as a CommunityTopic, and a failure reaches that callback's onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class CommunityTopicDetailsResponseHandler extends ResponseCallback {

    public final TopicByPermalinkTask owner;

    public CommunityTopicDetailsResponseHandler(TopicByPermalinkTask task){
        owner = task;
    }


    @Override
    public final void onSuccess(Object response) {
        // A payload of any other type fails this cast with ClassCastException.
        CommunityTopic obj = (CommunityTopic) response;
        owner.topicDetailsCallback.onCommunityTopicDetailsDownloaded(obj);
    }


    @Override
    public final void onFailure(ZDPortalException t) {
        owner.topicDetailsCallback.onException(t);
    }
}
