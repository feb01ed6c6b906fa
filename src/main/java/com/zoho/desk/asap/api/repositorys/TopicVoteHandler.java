package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Relays a vote response to VoteTopicTask's callback5.
 */
public final class TopicVoteHandler extends ResponseCallback {

    public final VoteTopicTask owner;

    public TopicVoteHandler(VoteTopicTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        owner.callback5.onException(exception);
    }

    @Override
    public final void onSuccess(Object data) {
        // The response payload is ignored, so success carries no data.
        owner.callback5.onTopicVoted();
    }
}
