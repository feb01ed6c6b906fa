/*
 * Reports the comment created by an AddCommunityCommentReplyTask to its addCommentCallback. A
 * success is cast to CommunityTopicComment for onTopicCommentAdded, and failures are sent to
 * onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class TopicCommentHandler extends ResponseCallback {
    public final AddCommunityCommentReplyTask owner;

    public TopicCommentHandler(AddCommunityCommentReplyTask owner) {
        this.owner = owner;
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onSuccess(Object response) {
        // Any response not of that type throws ClassCastException here, before the callback.
        this.owner.addCommentCallback.onTopicCommentAdded((CommunityTopicComment) response);
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onFailure(ZDPortalException zdPortalException) {
        this.owner.addCommentCallback.onException(zdPortalException);
    }
}
