/*
 * Reports a comment delete through the commentCallback of a CommentCallbackHolder: failures reach
 * onException, and a success calls onCommentDeleted without passing on the response body.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class CommentDeletedResultHandler extends ResponseCallback {

    public final CommentCallbackHolder owner;

    public CommentDeletedResultHandler(CommentCallbackHolder callbackHolder) {
        this.owner = callbackHolder;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.commentCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast still requires an okhttp3 ResponseBody; anything else throws before
        // onCommentDeleted.
        okhttp3.ResponseBody actionResponse = (okhttp3.ResponseBody) response;
        owner.commentCallback.onCommentDeleted();
    }
}
