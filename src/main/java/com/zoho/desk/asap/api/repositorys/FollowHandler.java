package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

import okhttp3.ResponseBody;

public final class FollowHandler extends ResponseCallback {
    public final CommunityFollowRequest owner;

    public FollowHandler(CommunityFollowRequest owner) {
        this.owner = owner;
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onSuccess(Object response) {
        // The cast is kept though unused, so a non-ResponseBody throws ClassCastException.
        // onFollowSuccess carries no data, only the fact of success.
        ResponseBody followSuccess = (ResponseBody) response;
        this.owner.followCallback.onFollowSuccess();
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onFailure(ZDPortalException zdPortalException) {
        this.owner.followCallback.onException(zdPortalException);
    }
}
