/*
 * Returns global search results to the owning GlobalSearchRequest's globalSearchCallback as a raw
 * JsonObject via onSearchCompleted, and forwards failures to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class SearchResultHandler extends ResponseCallback {
    public final GlobalSearchRequest owner;

    public SearchResultHandler(GlobalSearchRequest owner) {
        this.owner = owner;
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onSuccess(Object response) {
        // The result is not parsed here; a response that is not a JsonObject throws
        // ClassCastException.
        this.owner.globalSearchCallback.onSearchCompleted((JsonObject) response);
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onFailure(ZDPortalException zdPortalException) {
        this.owner.globalSearchCallback.onException(zdPortalException);
    }
}
