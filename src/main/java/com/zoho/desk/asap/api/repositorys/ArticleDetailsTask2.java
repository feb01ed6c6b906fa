/*
 * Fetches one knowledge-base article. run lets AsapRequest's own run go first and returns if that
 * leaves error set; otherwise it sends articleId, categoryId, the query parameters and the
 * inherited authToken to getArticleDetails, with a handler holding this task for the reply.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleDetailsTask2 extends AsapRequest {

    public final String articleId;
    public final String categoryId;
    public final ZDPortalCallback.ArticleDetailsCallback articleCallback;

    public ArticleDetailsTask2(ArticleRepository articleRepository, HashMap<String, Object> queryParams, ZDPortalCallback callback,
                        String articleId, String categoryId, ZDPortalCallback.ArticleDetailsCallback articleCallback) {

        super(articleRepository, queryParams, callback);
        this.articleId = articleId;
        this.categoryId = categoryId;
        this.articleCallback = articleCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Returning here means no request is sent and articleCallback is not reached from this
        // method.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getArticleDetails(articleId, categoryId, queryParams, authToken).enqueue(new ArticleDetailsResponseHandler(this));
    }
}
