/*
 * Delivers an article details result to the articleCallback held by its ArticleDetailsTask2: the
 * parsed KBArticle on success, the ZDPortalException on failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticle;

public final class ArticleDetailsResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final ArticleDetailsTask2 holder;

    public ArticleDetailsResponseHandler(ArticleDetailsTask2 holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // Any response object that isn't a KBArticle makes this cast throw, so the callback is not
        // reached.
        KBArticle article = (KBArticle) object;
        holder.articleCallback.onArticleDetailsDownloaded(article);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.articleCallback.onException(error);
    }

}
