/*
 * Lists comments of one community topic. After the base run step, a request with no error calls
 * getTopicComments with topicId, queryParams and authToken. CommunityTopicCommentsResponseHandler
 * receives this request to reach commentsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityTopicCommentsRequest extends AsapRequest{

    public final ZDPortalCallback.CommunityTopicCommentsCallback commentsCallback;

    public final String topicId;

    public CommunityTopicCommentsRequest(SharedDeskRepository deskCommunityRepository,
                                 HashMap<String, String> queryParams,
                                 ZDPortalCallback zdPortalCallback,
                                 String topicId,
                                  ZDPortalCallback.CommunityTopicCommentsCallback commentsCallback){
        super(deskCommunityRepository, queryParams, zdPortalCallback);
        this.topicId = topicId;
        this.commentsCallback = commentsCallback;

    }

    @Override
    public final void run() {
        super.run();
        // A set error returns before any network call, so commentsCallback is not told from here.
        if(error != null){
            return;
        }

        DeskBaseAPIRepository.networkInterface.getTopicComments(topicId, queryParams, authToken).enqueue(new CommunityTopicCommentsResponseHandler(this));

    }
}
