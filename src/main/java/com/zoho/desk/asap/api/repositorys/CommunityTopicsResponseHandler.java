/*
 * Returns a topics list call's outcome to the topicsCallback of its TopicsListRequest: a
 * DeskTopicsList on success, the exception on failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;

public final class CommunityTopicsResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final TopicsListRequest holder;

    public CommunityTopicsResponseHandler(TopicsListRequest holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast requires a DeskTopicsList; any other object throws before
        // onCommunityTopicsDownloaded.
        DeskTopicsList topicsList = (DeskTopicsList) object;
        holder.topicsCallback.onCommunityTopicsDownloaded(topicsList);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.topicsCallback.onException(error);
    }

}
