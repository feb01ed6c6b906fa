/*
 * Fetches knowledge base articles: run() calls the inherited run(), returns on error, and
 * otherwise queues getKBArticles with queryParams and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class KbArticlesRequest extends AsapRequest {
  
    public final ZDPortalCallback.ArticlesCallback articlesCallback;

    public KbArticlesRequest(ArticleRepository repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.ArticlesCallback articlesCallback) {
        super(repository, queryParams, callback);
        this.articlesCallback = articlesCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // Any filtering comes only from queryParams; ArticlesResultHandler receives this request.
        DeskBaseAPIRepository.networkInterface.getKBArticles(queryParams, authToken).enqueue(new ArticlesResultHandler(this));
    }
}
