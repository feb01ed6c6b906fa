/*
 * Follows or unfollows a community user. The follow flag, fixed at construction, picks followUser
 * or unFollowUser. Both send userId with queryParams and authToken and report through the same
 * FollowResponseHandler holding this request, which reaches followCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityFollowRequest2 extends AsapRequest{

    public final ZDPortalCallback.CommunityFollowCallback followCallback;

    public final String userId;
    public final boolean follow;

    public CommunityFollowRequest2(SingletonDeskRepository singletonDeskRepository,
                            HashMap<String, String> queryParams,
                            ZDPortalCallback callback,
                            boolean follow,
                            String userId,
                            ZDPortalCallback.CommunityFollowCallback followCallback){
        super(singletonDeskRepository, queryParams, callback);
        this.follow = follow;
        this.userId = userId;
        this.followCallback = followCallback;

    }

    @Override
    public final void run() {
        // With an error set by super.run(), neither endpoint is called. For example, follow false
        // with no error sends unFollowUser(userId, queryParams, authToken).
        super.run();
        if(error != null){
            return;
        }
        (this.follow ? DeskBaseAPIRepository.networkInterface.followUser(userId, queryParams, authToken) : DeskBaseAPIRepository.networkInterface.unFollowUser(userId, queryParams, authToken))
                .enqueue(new FollowResponseHandler(this));

    }
}
