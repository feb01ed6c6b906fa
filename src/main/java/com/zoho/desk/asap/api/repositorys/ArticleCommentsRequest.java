/*
 * Fetches comments of one knowledge-base article. The request keeps articleId and commentId. After
 * the base run step, a request with no error passes both, with queryParams and authToken, to
 * getArticleComments. ArticleCommentsResponseHandler receives this request so it can reach
 * commentsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleCommentsRequest extends AsapRequest {

    public final ZDPortalCallback.ArticleCommentsCallback commentsCallback;

    public final String articleId;

    public final String commentId;

    public ArticleCommentsRequest(ArticleRepository repository,
                           HashMap<String, String> queryParams,
                           ZDPortalCallback callback,
                           String articleId,
                           String commentId,
                           ZDPortalCallback.ArticleCommentsCallback commentsCallback){
        super(repository, queryParams, callback);
        this.articleId = articleId;
        this.commentId = commentId;
        this.commentsCallback = commentsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // When error is set, nothing is sent and commentsCallback is not called from here.
        if(error != null){
            return;
        }
        DeskBaseAPIRepository.networkInterface.getArticleComments(articleId, commentId, queryParams, authToken).enqueue(new ArticleCommentsResponseHandler(this));

    }
}
