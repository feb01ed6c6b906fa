package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Reports a topic deletion to callback27. The response body is never read; only success or failure
 * matters.
 */
public final class TopicDeletedCallbackHandler extends ResponseCallback<sn.f0_2> {

    public final DeleteTopicRequest holder;

    public TopicDeletedCallbackHandler(DeleteTopicRequest deleteTopicRequest) {

        holder = deleteTopicRequest;
    }

    @Override
    public final void onSuccess(final sn.f0_2 response) {
        holder.callback27.onTopicDeleted();

    }

    @Override
    public final void onFailure(final ZDPortalException error) {
        holder.callback27.onException(error);
    }
}
