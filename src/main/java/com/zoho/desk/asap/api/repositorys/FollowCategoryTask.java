/*
 * Sends one follow-state change for categoryId as an AsapRequest. run lets super.run() prepare the
 * request and stops if that set an error. Otherwise it sends one of two calls with queryParams and
 * authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * follow selects the endpoint: true calls followCategory, false calls unFollowCategory. Both share
 * FollowHandler2 and followCallback.
 */
public final class FollowCategoryTask extends AsapRequest {

    public final boolean follow;
    public final String categoryId;
    public final ZDPortalCallback.CommunityFollowCallback followCallback;

    public FollowCategoryTask(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, boolean follow, String categoryId, ZDPortalCallback.CommunityFollowCallback followCallback) {
        super(repository, queryParams, callback);
        this.follow = follow;
        this.categoryId = categoryId;
        this.followCallback = followCallback;
    }

    @Override
    public void run() {
        super.run();
        // The error check comes before the follow choice, so neither endpoint is called when
        // super.run() fails.
        if (error != null) return;
        (!follow ? DeskBaseAPIRepository.networkInterface.unFollowCategory(categoryId, queryParams, authToken)
                : DeskBaseAPIRepository.networkInterface.followCategory(categoryId, queryParams, authToken)).enqueue(new FollowHandler2(this));
    }
}
