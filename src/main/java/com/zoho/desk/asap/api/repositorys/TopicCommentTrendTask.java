package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches comment trend data for one topic. Results reach trendCallback through TopicTrendsHandler,
 * not the plain callback passed to super.
 */
public final class TopicCommentTrendTask extends AsapRequest {

    public final String topicId;
    public final ZDPortalCallback.TopicCommentTrendCallback trendCallback;

    public TopicCommentTrendTask(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, String topicId, ZDPortalCallback.TopicCommentTrendCallback trendCallback) {
        super(repository, queryParams, callback);
        this.topicId = topicId;
        this.trendCallback = trendCallback;
    }

    @Override
    public void run() {
        super.run();
        // No request is sent once error has been set.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getTopicCommentTrend(topicId, queryParams, authToken).enqueue(new TopicTrendsHandler(this));
    }
}
