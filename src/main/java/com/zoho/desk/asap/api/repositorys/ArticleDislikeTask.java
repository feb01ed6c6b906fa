/*
 * Sends a dislike vote for an article. run first calls the inherited run; if no error was set, it
 * enqueues dislikeArticle with the article id, category id, query parameters and auth token.
 * DislikeArticleHandler holds this task so it can report through voteCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleDislikeTask extends AsapRequest {

    public final String articleId;
    public final String categoryId;
    public final ZDPortalCallback.ArticleUpdateVoteCallback voteCallback;

    public ArticleDislikeTask(ArticleRepository articleRepository, HashMap<String, String> queryParamsMap, ZDPortalCallback zdPortalCallback, String articleId, String categoryId, ZDPortalCallback.ArticleUpdateVoteCallback voteCallback) {
        super(articleRepository, queryParamsMap, zdPortalCallback);
        this.articleId = articleId;
        this.categoryId = categoryId;
        this.voteCallback = voteCallback;
    }

    @Override
    public void run() {
        super.run();
        // A base error ends run with no request and no callback.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.dislikeArticle(articleId, categoryId, queryParams, authToken).enqueue(new DislikeArticleHandler(this));
    }
}
