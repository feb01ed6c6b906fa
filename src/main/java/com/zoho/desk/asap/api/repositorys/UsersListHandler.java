/*
 * Forwards a users list for a UsersRequest to its usersCallback: a success is cast to
 * ASAPUsersList for onUsersDownloaded, and a failure goes to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class UsersListHandler extends ResponseCallback {
    public final UsersRequest owner;

    public UsersListHandler(UsersRequest owner) {
        this.owner = owner;
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onSuccess(Object response) {
        // A response of another type throws ClassCastException before the callback runs.
        this.owner.usersCallback.onUsersDownloaded((ASAPUsersList) response);
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onFailure(ZDPortalException zdPortalException) {
        this.owner.usersCallback.onException(zdPortalException);
    }
}
