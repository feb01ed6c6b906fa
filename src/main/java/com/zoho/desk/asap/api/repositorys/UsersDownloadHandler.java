/*
 * Forwards a response to the owning CategoryFollowersTask's followersCallback: failures as the
 * exception, successes as an ASAPUsersList through onUsersDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class UsersDownloadHandler extends ResponseCallback {

    public final CategoryFollowersTask owner;

    public UsersDownloadHandler(CategoryFollowersTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        owner.followersCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object data) {
        // Null data arrives as null; another type throws ClassCastException.
        ASAPUsersList results = (ASAPUsersList) data;
        owner.followersCallback.onUsersDownloaded(results);
    }
}
