/*
 * Signals a topic-follow outcome to the owning CommunityFollowRequest2: any success calls
 * followCallback.onFollowSuccess without reading the payload, and a failure goes to that
 * callback's onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class FollowResponseHandler extends ResponseCallback {

    public final CommunityFollowRequest2 owner;

    public FollowResponseHandler(CommunityFollowRequest2 task){
        owner = task;
    }


    @Override
    public final void onSuccess(Object response) {
        owner.followCallback.onFollowSuccess();
    }


    @Override
    public final void onFailure(ZDPortalException t) {
        owner.followCallback.onException(t);
    }
}
