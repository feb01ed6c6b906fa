package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Lists the forums the user follows. Results arrive as community categories on callback4 through
 * CommunityCategoriesDownloadHandler.
 */
public final class GetFollowedForumsTask extends AsapRequest {

    public final ZDPortalCallback.CommunityCategoriesCallback callback4;

    public GetFollowedForumsTask(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.CommunityCategoriesCallback callback4) {
        super(repository, queryParams, callback);
        this.callback4 = callback4;
    }

    @Override
    public void run() {
        super.run();
        // Stops before any network call once error is set.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getMyFollowedForums(queryParams, authToken).enqueue(new CommunityCategoriesDownloadHandler(this));
    }
}
