/*
 * Fetches layout rules: run() calls the inherited run(), returns on error, and otherwise queues
 * getLayoutRules with queryParams and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class LayoutRulesRequest extends AsapRequest {

    public final ZDPortalCallback.LayoutRulesCallback layoutRulesCallback;
    public LayoutRulesRequest(ApiRepository repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.LayoutRulesCallback layoutRulesCallback) {
        super(repository, queryParams, callback);
        this.layoutRulesCallback = layoutRulesCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // LayoutRulesResultHandler receives this request, whose public layoutRulesCallback it can
        // read.
        DeskBaseAPIRepository.networkInterface.getLayoutRules(queryParams, authToken).enqueue(new LayoutRulesResultHandler(this));
    }
}
