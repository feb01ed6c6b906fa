package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Forwards the outcome of a community topics search to topicsCallback of the held request. The
 * response is passed on unchanged.
 */
public final class CommunityTopicsCallbackHandler extends ResponseCallback<DeskTopicsList> {

    public final CommunityTopicsSearchRequest holder;

    public CommunityTopicsCallbackHandler(CommunityTopicsSearchRequest searchRequest) {
        holder = searchRequest;
    }

    @Override
    public final void onSuccess(final DeskTopicsList response) {
        holder.topicsCallback.onCommunityTopicsDownloaded(response);

    }

    @Override
    public final void onFailure(final ZDPortalException error) {
        holder.topicsCallback.onException(error);
    }
}
