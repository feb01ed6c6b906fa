/*
 * Loads a single community category by id. The constructor keeps the id and the callback; run(),
 * once the base request reports no error, calls getSingleCommunityCategory with the id, query
 * parameters and auth token.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityCategoryRequest extends AsapRequest {
    public final ZDPortalCallback.CommunityCategoryCallback categoryCallback;
    public final String categoryId;

    public CommunityCategoryRequest(SharedDeskRepository sharedDeskRepository, HashMap map, ZDPortalCallback zdPortalCallback, String categoryId, ZDPortalCallback.CommunityCategoryCallback callback) {
        super(sharedDeskRepository, map, zdPortalCallback);
        this.categoryId = categoryId;
        this.categoryCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // An error from the base run ends the request here, and this class calls no callback.
        if (this.error != null) {
            return;
        }
        // The result handler reads categoryCallback from this request.
        DeskBaseAPIRepository.networkInterface.getSingleCommunityCategory(this.categoryId, this.queryParams, this.authToken).enqueue(new CommunityCategoryResultHandler(this));
    }
}
