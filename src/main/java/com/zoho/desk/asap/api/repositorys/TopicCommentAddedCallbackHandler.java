/*
 * Passes the added comment through unchanged, reading addCommentCallback from the held request
 * each time a result arrives.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Forwards the newly added topic comment, or the failure, to addCommentCallback of the held add-comment
 * request.
 */
public final class TopicCommentAddedCallbackHandler extends ResponseCallback<CommunityTopicComment> {

    public final AddCommunityCommentRequest holder;

    /**
     * The whole request is kept, but only its addCommentCallback is used.
     */
    public TopicCommentAddedCallbackHandler(AddCommunityCommentRequest addCommunityCommentRequest) {

        holder = addCommunityCommentRequest;
    }

    @Override
    public final void onSuccess(final CommunityTopicComment response) {
        holder.addCommentCallback.onTopicCommentAdded(response);

    }

    @Override
    public final void onFailure(final ZDPortalException error) {
        holder.addCommentCallback.onException(error);
    }
}
