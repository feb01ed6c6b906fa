/*
 * Returns a topics result to the topicsCallback of its MostPopularTopicsTask, as a DeskTopicsList
 * on success or the exception on failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;

public final class TopicsByCategoryResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final MostPopularTopicsTask holder;

    public TopicsByCategoryResponseHandler(MostPopularTopicsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // A response of any other type throws here, so onCommunityTopicsDownloaded isn't called.
        DeskTopicsList topicsList = (DeskTopicsList) object;
        holder.topicsCallback.onCommunityTopicsDownloaded(topicsList);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.topicsCallback.onException(error);
    }

}
