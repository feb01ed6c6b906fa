/*
 * Relays the result of a LikeArticleTask request to that task's voteCallback. Success reports the
 * article as updated without reading the response, and errors pass their exception through
 * unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class ArticleUpdatedHandler extends ResponseCallback {
    public final LikeArticleTask owner;
    public ArticleUpdatedHandler(LikeArticleTask owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object response) {
        owner.voteCallback.onArticleUpdated();
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.voteCallback.onException(e);
    }
}
