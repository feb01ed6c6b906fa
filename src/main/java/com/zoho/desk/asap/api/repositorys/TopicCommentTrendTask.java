package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches comment trend data for one topic. Results reach callback2 through TopicTrendsHandler,
 * not the plain callback passed to super.
 */
public final class TopicCommentTrendTask extends AsapRequest {

    public final String topicId;
    public final ZDPortalCallback.TopicCommentTrendCallback callback2;

    public TopicCommentTrendTask(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, String topicId, ZDPortalCallback.TopicCommentTrendCallback callback2) {
        super(repository, queryParams, callback);
        this.topicId = topicId;
        this.callback2 = callback2;
    }

    @Override
    public void run() {
        super.run();
        // No request is sent once error has been set.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getTopicCommentTrend(topicId, queryParams, authToken).enqueue(new TopicTrendsHandler(this));
    }
}
