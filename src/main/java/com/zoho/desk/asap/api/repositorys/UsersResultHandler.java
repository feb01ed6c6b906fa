/*
 * Delivers the result of a TopContributorsRequest to its usersCallback: failures go to onException
 * unchanged, and a success is cast to ASAPUsersList and passed to onUsersDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class UsersResultHandler extends ResponseCallback {

    public final TopContributorsRequest owner;

    public UsersResultHandler(TopContributorsRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.usersCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // Throws ClassCastException if the response is not an ASAPUsersList.
        ASAPUsersList usersList = (ASAPUsersList) response;
        owner.usersCallback.onUsersDownloaded(usersList);
    }
}
