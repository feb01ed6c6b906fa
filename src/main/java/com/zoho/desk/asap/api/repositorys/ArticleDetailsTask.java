/*
 * Loads one article's details by permalink. After the inherited run finishes without an error, run
 * enqueues getArticleDetailsWithPermalink with the query parameters and auth token, and
 * ArticleDetailsHandler is given this task so it can reach detailsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleDetailsTask extends AsapRequest {

    public final ZDPortalCallback.ArticleDetailsCallback detailsCallback;

    public ArticleDetailsTask(ArticleRepository articleRepository, HashMap<String, String> queryParamsMap, ZDPortalCallback zdPortalCallback, ZDPortalCallback.ArticleDetailsCallback detailsCallback) {
        super(articleRepository, queryParamsMap, zdPortalCallback);
        this.detailsCallback = detailsCallback;
    }

    @Override
    public void run() {
        super.run();
        // A base error makes run return without logging and without calling detailsCallback.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getArticleDetailsWithPermalink(queryParams, authToken).enqueue(new ArticleDetailsHandler(this));
    }
}
