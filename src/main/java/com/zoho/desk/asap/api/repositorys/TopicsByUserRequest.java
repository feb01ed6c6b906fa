/*
 * Lists the community topics of the user named by userId once the base checks pass.
 * CommunityTopicsHandler relays the list to topicsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TopicsByUserRequest extends AsapRequest {

    public final String userId;
    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;


    public TopicsByUserRequest(SharedDeskRepository repository, HashMap<String, String> extraParams, ZDPortalCallback zdPortalCallback, String userId,ZDPortalCallback.CommunityTopicsCallback topicsCallback) {
        super(repository, extraParams, zdPortalCallback);
        this.userId = userId;
        this.topicsCallback = topicsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(error!=null){
            return;
        }
        CommunityTopicsHandler handler = new CommunityTopicsHandler(this);
        // userId goes into the call path, separately from the query map, so paging or filter keys
        // belong in extraParams.
        DeskBaseAPIRepository.networkInterface.getTopicsListByUser(userId,queryParams,authToken).enqueue(handler);
    }
}
