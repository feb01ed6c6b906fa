/*
 * Fetches layouts using the caller's query parameters. After the base run, an error is logged and
 * ends the request; otherwise getLayouts is called with a LayoutsHandler built on this request.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class LayoutsRequest extends AsapRequest {
    public final ZDPortalCallback.LayoutsCallback layoutsCallback;

    public LayoutsRequest(DeskBaseAPIRepository repository, HashMap map, ZDPortalCallback zdPortalCallback, ZDPortalCallback.LayoutsCallback callback) {
        super(repository, map, zdPortalCallback);
        this.layoutsCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // On error there is no network call and no callback from this class, only the log line.
        if (this.error != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(this.error.getErrorMsg());
            return;
        }
        DeskBaseAPIRepository.networkInterface.getLayouts(this.queryParams, this.authToken).enqueue(new LayoutsHandler(this));
    }
}
