/*
 * Calls getUnrepliedTopics with queryParams and authToken after the base run step, when no error
 * is set. Its result goes through TopicsResponseHandler to reach topicsCallback, not through the
 * CommunityTopicsResponseHandler that TopicsListRequest uses.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class UnrepliedTopicsRequest extends AsapRequest {

    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    public UnrepliedTopicsRequest(SharedDeskRepository sharedDeskRepository,
                  HashMap<String, String> queryParams,
                  ZDPortalCallback callback,
                  ZDPortalCallback.CommunityTopicsCallback topicsCallback){
        super(sharedDeskRepository, queryParams, callback);
        this.topicsCallback = topicsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(error != null){
            return;
        }
        DeskBaseAPIRepository.networkInterface.getUnrepliedTopics(queryParams, authToken).enqueue(new TopicsResponseHandler(this));

    }
}
