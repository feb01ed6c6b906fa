package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Forwards an article details response to the owning ArticleDetailsTask's detailsCallback, as the
 * exception on failure or as a KBArticle on success.
 */
public final class ArticleDetailsHandler extends ResponseCallback {

    public final ArticleDetailsTask owner;

    public ArticleDetailsHandler(ArticleDetailsTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        owner.detailsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object data) {
        // Null data passes the cast and reaches the callback as null; any other non-KBArticle type
        // throws ClassCastException.
        KBArticle article = (KBArticle) data;
        owner.detailsCallback.onArticleDetailsDownloaded(article);
    }
}
