/*
 * Fetches community topics by queryParams. After the base run step, a request with no error calls
 * getTopicsList with queryParams and authToken. CommunityTopicsResponseHandler gets this request
 * to reach topicsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TopicsListRequest extends AsapRequest {

    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    public TopicsListRequest(SharedDeskRepository sharedDeskRepository,
                             HashMap<String, String> queryParams,
                             ZDPortalCallback callback,
                             ZDPortalCallback.CommunityTopicsCallback topicsCallback){
        super(sharedDeskRepository, queryParams, callback);

        this.topicsCallback = topicsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A set error skips the fetch and the callback.
        if(error != null){
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTopicsList(queryParams, authToken).enqueue(new CommunityTopicsResponseHandler(this));

    }
}
