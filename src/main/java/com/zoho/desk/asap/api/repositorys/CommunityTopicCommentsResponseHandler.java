/*
 * Delivers a topic-comments call's outcome to the owning CommunityTopicCommentsRequest's
 * commentsCallback: a successful payload as a raw List, a failure as its ZDPortalException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

import java.util.List;

public final class CommunityTopicCommentsResponseHandler extends ResponseCallback {

    public final CommunityTopicCommentsRequest owner;

    public CommunityTopicCommentsResponseHandler(CommunityTopicCommentsRequest task){
        owner = task;
    }


    @Override
    public final void onSuccess(Object response) {
        // The raw List leaves element types unchecked; a payload that is not a List throws
        // ClassCastException.
        List obj = (List) response;
        owner.commentsCallback.onCommunityTopicCommentsDownloaded(obj);
    }


    @Override
    public final void onFailure(ZDPortalException t) {
        owner.commentsCallback.onException(t);
    }
}
