/*
 * Runs a portal-wide search with the merged query map and token once the base checks pass.
 * SearchResultHandler passes the reply on to globalSearchCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class GlobalSearchRequest extends AsapRequest {

    public final ZDPortalCallback.GlobalSearchCallback globalSearchCallback;

    public GlobalSearchRequest(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback callback, ZDPortalCallback.GlobalSearchCallback globalSearchCallback) {
        super(repository, params, callback);
        this.globalSearchCallback = globalSearchCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(error!=null){
            // Unlike the sibling requests, this one also writes the error message to the SDK
            // logger before stopping, so a blocked search leaves a log line.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getErrorMsg());
            return;
        }
        SearchResultHandler handler = new SearchResultHandler(this);
        DeskBaseAPIRepository.networkInterface.globalSearch(queryParams, authToken).enqueue(handler);
    }
}
