/*
 * Routes the outcome of an article comments call to the commentsCallback of the
 * ArticleCommentsRequest it was built with: success passes the parsed list, failure passes the
 * exception.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ArticleCommentsList;

public final class ArticleCommentsResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final ArticleCommentsRequest holder;

    public ArticleCommentsResponseHandler(ArticleCommentsRequest holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast expects an ArticleCommentsList; any other type throws ClassCastException before
        // the callback runs.
        ArticleCommentsList commentsList = (ArticleCommentsList) object;
        holder.commentsCallback.onCommentsDownloaded(commentsList);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.commentsCallback.onException(error);
    }
}
