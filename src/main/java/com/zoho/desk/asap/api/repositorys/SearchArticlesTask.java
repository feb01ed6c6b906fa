/*
 * Searches knowledge-base articles. run performs AsapRequest.run first and returns if error is
 * set; otherwise it sends the query parameters, searchFlag and the inherited authToken to
 * searchArticles, with an ArticlesListHandler holding this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class SearchArticlesTask extends AsapRequest {

    public final boolean searchFlag;
    public final ZDPortalCallback.ArticlesCallback articlesCallback;

    public SearchArticlesTask(ArticleRepository articleRepository, HashMap<String, Object> queryParams, ZDPortalCallback callback,
                       boolean searchFlag, ZDPortalCallback.ArticlesCallback articlesCallback) {
        super(articleRepository, queryParams, callback);
        this.searchFlag = searchFlag;
        this.articlesCallback = articlesCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) return;
        // searchFlag sits between the query parameters and authToken in this call.
        DeskBaseAPIRepository.networkInterface.searchArticles(queryParams, searchFlag, authToken).enqueue(new ArticlesListHandler(this));
    }
}
