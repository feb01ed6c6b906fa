/*
 * Passes the outcome of a CommunityTopicDetailsTask to its detailsCallback: the CommunityTopic on
 * success, the exception on failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.util.ResponseCallback;

/** Hands the downloaded topic to CommunityTopicDetailsTask's detailsCallback. */
public final class TopicDetailsResponseHandler extends ResponseCallback<CommunityTopic> {

    public final CommunityTopicDetailsTask owner;

    public TopicDetailsResponseHandler(CommunityTopicDetailsTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommunityTopic response) {
        // The topic is handed on without a null check and without any change.
        owner.detailsCallback.onCommunityTopicDetailsDownloaded(response);
    }

    @Override
    public void onError(ZDPortalException e) {
        // Errors go to onException on the same callback object that receives the success result.
        owner.detailsCallback.onException(e);
    }
}
