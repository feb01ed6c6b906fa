package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Reports a topic deletion to deleteTopicCallback. The response body is never read; only success or failure
 * matters.
 */
public final class TopicDeletedCallbackHandler extends ResponseCallback<okhttp3.ResponseBody> {

    public final DeleteTopicRequest holder;

    public TopicDeletedCallbackHandler(DeleteTopicRequest deleteTopicRequest) {

        holder = deleteTopicRequest;
    }

    @Override
    public final void onSuccess(final okhttp3.ResponseBody response) {
        holder.deleteTopicCallback.onTopicDeleted();

    }

    @Override
    public final void onFailure(final ZDPortalException error) {
        holder.deleteTopicCallback.onException(error);
    }
}
