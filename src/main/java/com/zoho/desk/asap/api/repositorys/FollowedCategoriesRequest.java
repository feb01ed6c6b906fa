/*
 * Lists the community categories the user follows. After the base run step, a request with no
 * error calls myFollowedCommunityCategories with only queryParams and authToken.
 * CommunityCategoriesResponseHandler receives this request to reach categoriesCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class FollowedCategoriesRequest extends AsapRequest{

    public final ZDPortalCallback.CommunityCategoriesCallback categoriesCallback;

    public FollowedCategoriesRequest(SharedDeskRepository sharedDeskRepository,
                           HashMap<String, String> queryParams,
                           ZDPortalCallback callback,
                           ZDPortalCallback.CommunityCategoriesCallback categoriesCallback){
        super(sharedDeskRepository, queryParams, callback);
        this.categoriesCallback = categoriesCallback;
    }

    @Override
    public final void run() {
        super.run();
        // An error left by super.run() skips the call and the callback.
        if(error != null){
            return;
        }
        DeskBaseAPIRepository.networkInterface.myFollowedCommunityCategories(queryParams, authToken).enqueue(new CommunityCategoriesResponseHandler(this));

    }
}
