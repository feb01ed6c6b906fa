/*
 * Routes the outcome of an articles request to the articlesCallback of its owning
 * KbArticlesRequest: failures go to onException unchanged, and a success is cast to KBArticlesList
 * and passed to onArticlesDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class ArticlesResultHandler extends ResponseCallback {

    public final KbArticlesRequest owner;

    public ArticlesResultHandler(KbArticlesRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.articlesCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // Throws ClassCastException if the response is not a KBArticlesList.
        KBArticlesList articles = (KBArticlesList) response;
        owner.articlesCallback.onArticlesDownloaded(articles);
    }
}
