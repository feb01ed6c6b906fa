/*
 * Fetches articles matching tag search parameters. Once the base run succeeds, it calls
 * articlesSearchByTag with the query parameters and auth token, and a KB articles handler built on
 * this request receives the result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticlesByTagRequest extends AsapRequest {
    public final ZDPortalCallback.ArticlesCallback articlesCallback;

    public ArticlesByTagRequest(ArticleRepository repository, HashMap map, ZDPortalCallback zdPortalCallback, ZDPortalCallback.ArticlesCallback callback) {
        super(repository, map, zdPortalCallback);
        this.articlesCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // A base-run error stops the request before any network call.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.articlesSearchByTag(this.queryParams, this.authToken).enqueue(new KBArticlesCallbackHandler(this));
    }
}
