/*
 * Hands the result of a DraftListRequest to its topicsCallback: an exception reaches onException,
 * and a success is cast to DeskTopicsList and passed to onCommunityTopicsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class TopicsListResultHandler extends ResponseCallback {

    public final DraftListRequest owner;

    public TopicsListResultHandler(DraftListRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.topicsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // The reply goes through the same community topics method that followed-topics results
        // use.
        DeskTopicsList deskTopicsList = (DeskTopicsList) response;
        owner.topicsCallback.onCommunityTopicsDownloaded(deskTopicsList);
    }
}
