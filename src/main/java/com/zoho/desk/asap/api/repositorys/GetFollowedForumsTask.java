/*
 * Runs one followed-forums lookup as an AsapRequest, sending only queryParams and authToken once
 * super.run() has finished without setting error.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Lists the forums the user follows. Results arrive as community categories on categoriesCallback through
 * CommunityCategoriesDownloadHandler.
 */
public final class GetFollowedForumsTask extends AsapRequest {

    public final ZDPortalCallback.CommunityCategoriesCallback categoriesCallback;

    public GetFollowedForumsTask(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.CommunityCategoriesCallback categoriesCallback) {
        super(repository, queryParams, callback);
        this.categoriesCallback = categoriesCallback;
    }

    @Override
    public void run() {
        super.run();
        // No network call is made when super.run() leaves error set, and categoriesCallback is not
        // called from here in that case.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getMyFollowedForums(queryParams, authToken).enqueue(new CommunityCategoriesDownloadHandler(this));
    }
}
