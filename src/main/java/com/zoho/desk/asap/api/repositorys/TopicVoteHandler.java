/*
 * Failures reach voteCallback as the exception; success calls onTopicVoted without reading the
 * response.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Relays a vote response to VoteTopicTask's voteCallback.
 */
public final class TopicVoteHandler extends ResponseCallback {

    public final VoteTopicTask owner;

    public TopicVoteHandler(VoteTopicTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        owner.voteCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object data) {
        // Because data is ignored, any body, including null, is reported as a vote.
        owner.voteCallback.onTopicVoted();
    }
}
