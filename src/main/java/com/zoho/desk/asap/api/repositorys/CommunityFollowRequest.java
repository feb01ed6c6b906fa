/*
 * Follows or unfollows the community topic named by topicId. After the base checks pass, the
 * follow flag picks the endpoint, and FollowHandler relays the reply to followCallback. Either way
 * the call uses the same query map and token.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityFollowRequest extends AsapRequest {

    public final boolean follow;
    public final String topicId;
    public final ZDPortalCallback.CommunityFollowCallback followCallback;

    public CommunityFollowRequest(SharedDeskRepository repository, HashMap<String, String> extraParams, ZDPortalCallback callback, boolean follow, String topicId, ZDPortalCallback.CommunityFollowCallback followCallback) {
        super(repository, extraParams, callback);
        this.follow = follow;
        this.topicId = topicId;
        this.followCallback = followCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(error!=null){
            return;
        }
        retrofit2.Call call ;
        // false selects unFollowTopic and true selects followTopic; only the endpoint differs, and
        // both calls are enqueued on the same handler.
        if(!follow){
            call = DeskBaseAPIRepository.networkInterface.unFollowTopic(topicId,queryParams,authToken);
        } else {
            call = DeskBaseAPIRepository.networkInterface.followTopic(topicId,queryParams,authToken);
        }
        FollowHandler handler = new FollowHandler(this);
        call.enqueue(handler);
    }
}
