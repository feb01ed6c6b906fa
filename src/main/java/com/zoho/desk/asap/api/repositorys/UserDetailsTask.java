/*
 * Fetches profile details. run performs AsapRequest.run; a set error is logged through the SDK
 * logger and ends run, otherwise the query parameters and inherited authToken go to
 * getProfileDetails with a UserDetailsHandler holding this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class UserDetailsTask extends AsapRequest {

    public final ZDPortalCallback.UserDetailsCallback userDetailsCallback;

    public UserDetailsTask(DeskBaseAPIRepository repositoryProvider, ZDPortalCallback callback,
                    ZDPortalCallback.UserDetailsCallback userDetailsCallback) {
        // null is passed for the query parameters, so no map comes from the caller; run later
        // sends whatever the inherited queryParams holds.
        super(repositoryProvider, null, callback);
        this.userDetailsCallback = userDetailsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getErrorMsg());
            return;
        }
        DeskBaseAPIRepository.networkInterface.getProfileDetails(queryParams, authToken).enqueue(new UserDetailsHandler(this));
    }
}
