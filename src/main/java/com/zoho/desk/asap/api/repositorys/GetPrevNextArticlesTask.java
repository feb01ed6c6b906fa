/*
 * Requests the articles adjacent to articleId within categoryId. After super.run() finishes
 * without error it enqueues getPrevNextArticles with both ids, queryParams and authToken, and
 * ArticlesHandler reports to prevNextCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class GetPrevNextArticlesTask extends AsapRequest {

    public final String articleId;
    public final String categoryId;
    public final ZDPortalCallback.KBPrevNextArticlesCallback prevNextCallback;

    public GetPrevNextArticlesTask(ArticleRepository repository, HashMap queryParams, ZDPortalCallback callback, String articleId, String categoryId, ZDPortalCallback.KBPrevNextArticlesCallback prevNextCallback) {
        super(repository, queryParams, callback);
        this.articleId = articleId;
        this.categoryId = categoryId;
        this.prevNextCallback = prevNextCallback;
    }

    @Override
    public void run() {
        super.run();
        // If super.run() left an error, the method returns before any request is enqueued.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getPrevNextArticles(articleId, categoryId, queryParams, authToken).enqueue(new ArticlesHandler(this));
    }
}
