/*
 * Records a like on a knowledge-base article. run lets AsapRequest.run go first and returns if
 * that sets error; otherwise it passes articleId, categoryId, the query parameters and the
 * inherited authToken to likeArticle, with an ArticleUpdatedHandler holding this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class LikeArticleTask extends AsapRequest {

    public final String articleId;
    public final String categoryId;
    public final ZDPortalCallback.ArticleUpdateVoteCallback voteCallback;

    public LikeArticleTask(ArticleRepository articleRepository, HashMap<String, Object> queryParams, ZDPortalCallback callback,
                    String articleId, String categoryId, ZDPortalCallback.ArticleUpdateVoteCallback voteCallback) {
        super(articleRepository, queryParams, callback);
        this.articleId = articleId;
        this.categoryId = categoryId;
        this.voteCallback = voteCallback;
    }

    @Override
    public final void run() {
        super.run();
        // No like is sent when the base run reports an error, and voteCallback is not called from
        // here.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.likeArticle(articleId, categoryId, queryParams, authToken).enqueue(new ArticleUpdatedHandler(this));
    }
}
