package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Lists knowledge base articles using queryParams, and results go to ArticlesResultHandler.
 */
public final class KbArticlesRequest extends AsapRequest {
  
    public final ZDPortalCallback.ArticlesCallback callback40;

    public KbArticlesRequest(ArticleRepository repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.ArticlesCallback callback40) {
        super(repository, queryParams, callback);
        this.callback40 = callback40;
    }

    @Override
    public final void run() {
        super.run();
        // With an error from the base run, no articles are requested.
        if (error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getKBArticles(queryParams, authToken).enqueue(new ArticlesResultHandler(this));
    }
}
