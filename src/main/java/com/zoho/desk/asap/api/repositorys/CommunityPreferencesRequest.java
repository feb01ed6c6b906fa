/*
 * Fetches community preferences: run() calls the inherited run(), stops on error, and otherwise
 * queues getCommunityPreferences on the static networkInterface with queryParams and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityPreferencesRequest extends AsapRequest {


    public final ZDPortalCallback.CommunityPreferenceCallback preferenceCallback;

    public CommunityPreferencesRequest(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.CommunityPreferenceCallback preferenceCallback) {
        super(repository, queryParams, callback);
        this.preferenceCallback = preferenceCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // CommunityPreferenceResultHandler gets this request, whose public preferenceCallback it
        // can read.
        DeskBaseAPIRepository.networkInterface.getCommunityPreferences(queryParams, authToken).enqueue(new CommunityPreferenceResultHandler(this));
    }
}
