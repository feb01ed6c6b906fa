/*
 * Hands the result of a CommunityUserRequest to its userCallback. A successful response is cast to
 * ASAPCommunityUser for onUserDownloaded, and any error goes unchanged to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPCommunityUser;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class UserDownloadHandler extends ResponseCallback {
    public final CommunityUserRequest owner;
    public UserDownloadHandler(CommunityUserRequest owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object response) {
        ASAPCommunityUser user = (ASAPCommunityUser) response;
        owner.userCallback.onUserDownloaded(user);
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.userCallback.onException(e);
    }
}
