/*
 * Requests the community categories list. After the inherited run, and only when it left error
 * null, run enqueues getCommunityCategoriesList with the query parameters and auth token.
 * CommunityCategoriesHandler gets this task so it can reach categoriesCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityCategoriesTask extends AsapRequest {

    public final ZDPortalCallback.CommunityCategoriesCallback categoriesCallback;

    public CommunityCategoriesTask(SharedDeskRepository sharedDeskRepository, HashMap<String, String> queryParamsMap, ZDPortalCallback zdPortalCallback, ZDPortalCallback.CommunityCategoriesCallback categoriesCallback) {
        super(sharedDeskRepository, queryParamsMap, zdPortalCallback);
        this.categoriesCallback = categoriesCallback;
    }

    @Override
    public void run() {
        super.run();
        // Base errors end run without logging.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getCommunityCategoriesList(queryParams, authToken).enqueue(new CommunityCategoriesHandler(this));
    }
}
