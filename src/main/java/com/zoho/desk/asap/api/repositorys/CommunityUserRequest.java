/*
 * Fetches one community user's details by user id, built on a SingletonDeskRepository. run() sends
 * the id, query parameters and auth token to getUserDetails.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityUserRequest extends AsapRequest {
    public final ZDPortalCallback.CommunityUserCallback userCallback;
    public final String userId;

    public CommunityUserRequest(SingletonDeskRepository singletonDeskRepository, HashMap map, ZDPortalCallback zdPortalCallback, String userId, ZDPortalCallback.CommunityUserCallback callback) {
        super(singletonDeskRepository, map, zdPortalCallback);
        this.userId = userId;
        this.userCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // If the base run left an error, the call is skipped and userCallback is not invoked here.
        if (this.error != null) {
            return;
        }
        // UserDownloadHandler gets this request so it can reach userCallback.
        DeskBaseAPIRepository.networkInterface.getUserDetails(this.userId, this.queryParams, this.authToken).enqueue(new UserDownloadHandler(this));
    }
}
