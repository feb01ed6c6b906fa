package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Casts a vote on topicId. The outcome reaches voteCallback through TopicVoteHandler rather than the
 * general callback handed to super.
 */
public final class VoteTopicTask extends AsapRequest {

    public final String topicId;
    public final ZDPortalCallback.CommunityVoteTopicCallback voteCallback;

    public VoteTopicTask(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, String topicId, ZDPortalCallback.CommunityVoteTopicCallback voteCallback) {
        super(repository, queryParams, callback);
        this.topicId = topicId;
        this.voteCallback = voteCallback;
    }

    @Override
    public void run() {
        super.run();
        // No vote is sent after a recorded error.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.voteTopic(topicId, queryParams, authToken).enqueue(new TopicVoteHandler(this));
    }
}
