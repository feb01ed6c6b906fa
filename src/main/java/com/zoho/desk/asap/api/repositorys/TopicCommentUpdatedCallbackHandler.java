package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Forwards the updated comment reply to updateCommentCallback of the held edit request. Failures go to the
 * same callback.
 */
public final class TopicCommentUpdatedCallbackHandler extends ResponseCallback<CommunityTopicComment> {

    public final EditCommunityCommentReplyRequest holder;

    public TopicCommentUpdatedCallbackHandler(EditCommunityCommentReplyRequest editCommentRequest) {

        holder = editCommentRequest;
    }

    @Override
    public final void onSuccess(final CommunityTopicComment response) {
        holder.updateCommentCallback.onTopicCommentUpdated(response);

    }

    @Override
    public final void onFailure(final ZDPortalException error) {
        holder.updateCommentCallback.onException(error);
    }
}
