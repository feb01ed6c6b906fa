/*
 * Finishes setting the portal user from a profile response. A response with user details stores
 * them through the repository's prefUtil and then reports success. A response without them becomes
 * an error that is logged and reported, after which the user is removed through ZohoDeskAPIImpl.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.DeskUserProfileWrapper;
import com.zoho.desk.asap.api.util.ResponseCallback;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

/**
 * Completes profile auto-provisioning. Success requires user details in the response, and they are
 * stored before setUserCallback is told.
 */
public final class UserSetCallbackHandler extends ResponseCallback<DeskUserProfileWrapper> {

    public final AutoProvisionProfileRequest holder;

    public UserSetCallbackHandler(AutoProvisionProfileRequest provisionProfileRequest) {

        holder = provisionProfileRequest;
    }

    @Override
    public final void onSuccess(final DeskUserProfileWrapper response) {
        if(response.getUserDetails() != null) {
            // Storing comes first, so the details are already saved when onUserSetSuccess runs.
            holder.repository.prefUtil.setUserPref(response.getUserDetails());
            holder.setUserCallback.onUserSetSuccess();
        }
        else {
            // No user details returned: report the failure and drop the stored user
            ZDPortalException zdPortalException = new ZDPortalException(response.getMessage());
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Invalid user " + response.getMessage());
            holder.setUserCallback.onException(zdPortalException);
            // Removal happens after the callback is told, so onException runs while the user is
            // still present.
            ZohoDeskAPIImpl.getInstance(holder.repository.context).removeUser();
        }
    }

    @Override
    public final void onFailure(final ZDPortalException error) {
        // Transport failures are logged and forwarded but do not remove the user.
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getMessage());
        holder.setUserCallback.onException(error);
    }
}
