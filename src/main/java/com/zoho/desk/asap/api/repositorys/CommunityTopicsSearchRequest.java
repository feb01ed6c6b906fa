/*
 * Searches community topics using only the caller's query parameters. run() first lets the base
 * request prepare, then calls searchTopics with those parameters and the auth token.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityTopicsSearchRequest extends AsapRequest {
    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    public CommunityTopicsSearchRequest(SharedDeskRepository sharedDeskRepository, HashMap map, ZDPortalCallback zdPortalCallback, ZDPortalCallback.CommunityTopicsCallback callback) {
        super(sharedDeskRepository, map, zdPortalCallback);
        this.topicsCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // Returns early, with no network call, if the base run set an error.
        if (this.error != null) {
            return;
        }
        // The handler receives this request, which is how it reaches topicsCallback.
        DeskBaseAPIRepository.networkInterface.searchTopics(this.queryParams, this.authToken).enqueue(new CommunityTopicsCallbackHandler(this));
    }
}
