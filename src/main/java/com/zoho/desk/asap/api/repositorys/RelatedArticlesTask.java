/*
 * Fetches articles related to one article. run calls the inherited run and, if no error was set,
 * enqueues getRelatedArticles with articleId, categoryId, the query parameters and the auth token.
 * KbArticlesDownloadHandler receives this task so it can report through articlesCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class RelatedArticlesTask extends AsapRequest {

    public final String articleId;
    public final String categoryId;
    public final ZDPortalCallback.ArticlesCallback articlesCallback;

    public RelatedArticlesTask(ArticleRepository articleRepository, HashMap<String, String> queryParamsMap, ZDPortalCallback zdPortalCallback, String articleId, String categoryId, ZDPortalCallback.ArticlesCallback articlesCallback) {
        super(articleRepository, queryParamsMap, zdPortalCallback);
        this.articleId = articleId;
        this.categoryId = categoryId;
        this.articlesCallback = articlesCallback;
    }

    @Override
    public void run() {
        super.run();
        // With a base error, run returns before any request and without logging.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getRelatedArticles(articleId, categoryId, queryParams, authToken).enqueue(new KbArticlesDownloadHandler(this));
    }
}
