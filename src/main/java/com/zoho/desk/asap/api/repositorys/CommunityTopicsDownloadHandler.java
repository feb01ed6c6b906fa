/*
 * Failures reach topicsCallback as the exception; successes are cast to DeskTopicsList and passed
 * on.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Relays a most-discussed-topics response to GetMostDiscussedTopicsTask's topicsCallback.
 */
public final class CommunityTopicsDownloadHandler extends ResponseCallback {

    /**
     * topicsCallback is read through the owner when each result arrives, not captured here.
     */
    public final GetMostDiscussedTopicsTask owner;

    public CommunityTopicsDownloadHandler(GetMostDiscussedTopicsTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        owner.topicsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object data) {
        // Null data passes the cast as null; any other type throws ClassCastException.
        DeskTopicsList list = (DeskTopicsList) data;
        owner.topicsCallback.onCommunityTopicsDownloaded(list);
    }
}
