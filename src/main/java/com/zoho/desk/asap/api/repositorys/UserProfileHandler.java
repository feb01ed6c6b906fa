/*
 * Failures reach userDetailsCallback as the exception; successes are cast to DeskUserProfile and
 * passed to onUserDetailsSuccess.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskUserProfile;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Relays a profile update response to UpdateProfileTask's userDetailsCallback.
 */
public final class UserProfileHandler extends ResponseCallback {

    /**
     * userDetailsCallback is read through this owner on each result, not captured here.
     */
    public final UpdateProfileTask owner;

    public UserProfileHandler(UpdateProfileTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        owner.userDetailsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object data) {
        // Null data reaches the callback as null.
        DeskUserProfile profile = (DeskUserProfile) data;
        owner.userDetailsCallback.onUserDetailsSuccess(profile);
    }
}
