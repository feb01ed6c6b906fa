/*
 * Relays the result of a UserDetailsTask request to its userDetailsCallback. A successful response
 * is cast to DeskUserProfile and passed to onUserDetailsSuccess, while errors are passed to
 * onException as received.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class UserDetailsHandler extends ResponseCallback {
    public final UserDetailsTask owner;
    public UserDetailsHandler(UserDetailsTask owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object response) {
        com.zoho.desk.asap.api.response.DeskUserProfile userProfile = (com.zoho.desk.asap.api.response.DeskUserProfile) response;
        owner.userDetailsCallback.onUserDetailsSuccess(userProfile);
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.userDetailsCallback.onException(e);
    }
}
