/*
 * Delivers the outcome of a SearchArticlesTask request to its articlesCallback, passing either the
 * downloaded article list or the portal exception.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class ArticlesListHandler extends ResponseCallback {
    public final SearchArticlesTask owner;
    public ArticlesListHandler(SearchArticlesTask owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object response) {
        // The response is cast to KBArticlesList; a response of another type would throw
        // ClassCastException here instead of reaching the callback.
        KBArticlesList articlesList = (KBArticlesList) response;
        owner.articlesCallback.onArticlesDownloaded(articlesList);
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.articlesCallback.onException(e);
    }
}
