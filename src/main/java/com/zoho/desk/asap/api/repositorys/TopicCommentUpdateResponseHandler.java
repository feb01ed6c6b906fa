/*
 * Returns an edited topic comment to the owning CommunityEditCommentRequest: a success reaches
 * updateCallback as a CommunityTopicComment, and a failure reaches that callback's onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class TopicCommentUpdateResponseHandler extends ResponseCallback {


    public final CommunityEditCommentRequest owner;

    public TopicCommentUpdateResponseHandler(CommunityEditCommentRequest task) {
        owner = task;
    }


    @Override
    public final void onSuccess(Object response) {
        // The cast throws ClassCastException for any payload that is not a CommunityTopicComment.
        CommunityTopicComment obj = (CommunityTopicComment) response;
        owner.updateCallback.onTopicCommentUpdated(obj);
    }


    @Override
    public final void onFailure(ZDPortalException t) {
        owner.updateCallback.onException(t);
    }

}
