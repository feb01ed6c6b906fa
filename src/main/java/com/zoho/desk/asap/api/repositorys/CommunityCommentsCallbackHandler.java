/*
 * Unwraps the topic comments response so the callback receives what getData() returns rather than
 * the wrapper, while failures pass through untouched.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComments;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Forwards topic comments to topicCommentsCallback of the held request. Failures go to the same callback.
 */
public final class CommunityCommentsCallbackHandler extends ResponseCallback<CommunityTopicComments> {

    public final UserTopicCommentsRequest holder;

    public CommunityCommentsCallbackHandler(UserTopicCommentsRequest topicCommentsRequest) {
        holder = topicCommentsRequest;
    }

    @Override
    public final void onSuccess(final CommunityTopicComments response) {
        // Expects a non-null response, because getData() is called on it directly.
        holder.topicCommentsCallback.onCommunityTopicCommentsDownloaded(response.getData());

    }

    @Override
    public final void onFailure(final ZDPortalException error) {
        holder.topicCommentsCallback.onException(error);
    }
}
