/*
 * Reports a new community topic to the addTopicCallback of its AddTopicRequest: the created
 * CommunityTopic on success, the exception on failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;

public final class TopicAddedResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final AddTopicRequest holder;

    public TopicAddedResponseHandler(AddTopicRequest holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast expects a CommunityTopic; other types throw before onTopicAdded.
        CommunityTopic topic = (CommunityTopic) object;
        holder.addTopicCallback.onTopicAdded(topic);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.addTopicCallback.onException(error);
    }

}
