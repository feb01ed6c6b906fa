/*
 * Delivers the result of a FollowedTopicsRequest to its topicsCallback: failures go to
 * onException, and a success is cast to DeskTopicsList and passed to onCommunityTopicsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class CommunityTopicsResultHandler extends ResponseCallback {

    public final FollowedTopicsRequest owner;

    public CommunityTopicsResultHandler(FollowedTopicsRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.topicsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // Throws ClassCastException if the response is not a DeskTopicsList.
        DeskTopicsList communityTopics = (DeskTopicsList) response;
        owner.topicsCallback.onCommunityTopicsDownloaded(communityTopics);
    }
}
