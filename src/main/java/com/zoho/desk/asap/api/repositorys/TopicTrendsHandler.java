/*
 * Passes the result of a TopicCommentTrendTask request to its trendCallback. A successful response
 * is cast to CommunityTrendsList for onTopicCommentTrendDownloaded, and errors are forwarded
 * unchanged to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTrendsList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class TopicTrendsHandler extends ResponseCallback {
    public final TopicCommentTrendTask owner;
    public TopicTrendsHandler(TopicCommentTrendTask owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object response) {
        CommunityTrendsList communityTrendsList = (CommunityTrendsList) response;
        owner.trendCallback.onTopicCommentTrendDownloaded(communityTrendsList);
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.trendCallback.onException(e);
    }
}
