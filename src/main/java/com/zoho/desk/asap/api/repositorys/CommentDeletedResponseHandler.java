/*
 * Reports a comment deletion to the deleteCallback of its CommentDeleteRequest, signalling success
 * without data or passing on the exception.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

public final class CommentDeletedResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final CommentDeleteRequest holder;

    public CommentDeletedResponseHandler(CommentDeleteRequest holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // Success only requires the body to be an okhttp3 ResponseBody; onCommentDeleted takes no
        // arguments, so the body's content isn't delivered.
        okhttp3.ResponseBody deleteResponse = (okhttp3.ResponseBody) object;
        holder.deleteCallback.onCommentDeleted();
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.deleteCallback.onException(error);
    }

}
