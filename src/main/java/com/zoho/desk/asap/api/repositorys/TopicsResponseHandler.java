/*
 * Sends a topics call's outcome to the topicsCallback of its UnrepliedTopicsRequest: a
 * DeskTopicsList on success or the exception on failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;

public final class TopicsResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final UnrepliedTopicsRequest holder;

    public TopicsResponseHandler(UnrepliedTopicsRequest holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast requires a DeskTopicsList; anything else throws ClassCastException.
        DeskTopicsList topicsList = (DeskTopicsList) object;
        holder.topicsCallback.onCommunityTopicsDownloaded(topicsList);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.topicsCallback.onException(error);
    }

}
