/*
 * Fetches the followers of one category. run calls the inherited run and, if no error resulted,
 * enqueues getCategoryFollowers for categoryId with the query parameters and auth token.
 * UsersDownloadHandler receives this task so it can report through followersCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CategoryFollowersTask extends AsapRequest {

    public final String categoryId;
    public final ZDPortalCallback.UsersCallback followersCallback;

    public CategoryFollowersTask(SharedDeskRepository sharedDeskRepository, HashMap<String, String> queryParamsMap,
                                    ZDPortalCallback zdPortalCallback, String categoryId, ZDPortalCallback.UsersCallback followersCallback) {
        super(sharedDeskRepository, queryParamsMap, zdPortalCallback);
        this.categoryId = categoryId;
        this.followersCallback = followersCallback;
    }

    @Override
    public void run() {
        super.run();
        // A base error stops run silently, before any request or callback.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getCategoryFollowers(categoryId, queryParams, authToken).enqueue(new UsersDownloadHandler(this));
    }
}
