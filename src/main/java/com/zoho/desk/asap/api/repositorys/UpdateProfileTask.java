/*
 * Sends profileData to updateProfileInfo after repository.mapToJson turns it into JSON, together
 * with queryParams and authToken. UserProfileHandler reports the result to userDetailsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class UpdateProfileTask extends AsapRequest {

    public final HashMap profileData;
    public final ZDPortalCallback.UserDetailsCallback userDetailsCallback;

    public UpdateProfileTask(DeskBaseAPIRepository repository, ZDPortalCallback callback, HashMap profileData, ZDPortalCallback.UserDetailsCallback userDetailsCallback) {
        // No query parameters are supplied; null is passed to the base constructor.
        super(repository, null, callback);
        this.profileData = profileData;
        this.userDetailsCallback = userDetailsCallback;
    }

    @Override
    public void run() {
        super.run();
        if (error != null) {
            // Unlike the other tasks, an error here is logged through the SDK Logger before
            // returning.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getErrorMsg());
            return;
        }
        DeskBaseAPIRepository.networkInterface.updateProfileInfo(repository.mapToJson(profileData), queryParams, authToken).enqueue(new UserProfileHandler(this));
    }
}
