/*
 * Routes the outcome of an article-dislike call to the voteCallback of the owning
 * ArticleDislikeTask: success calls onArticleUpdated() and failure calls onException(e).
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

/** Tells ArticleDislikeTask's voteCallback that the dislike was recorded. */
public final class DislikeArticleHandler extends ResponseCallback {

    public final ArticleDislikeTask owner;

    public DislikeArticleHandler(ArticleDislikeTask owner) {
        this.owner = owner;
    }

    /**
     * ResponseCallback is used as a raw type, so onSuccess takes Object. The body is never read
     * and no data reaches the callback on success.
     */
    @Override
    public void onSuccess(Object response) {
        owner.voteCallback.onArticleUpdated();
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.voteCallback.onException(e);
    }
}
