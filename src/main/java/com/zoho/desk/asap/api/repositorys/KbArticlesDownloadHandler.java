/*
 * Forwards a response to the owning RelatedArticlesTask's articlesCallback: exceptions as they
 * are, successes as a KBArticlesList.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class KbArticlesDownloadHandler extends ResponseCallback {

    public final RelatedArticlesTask owner;

    public KbArticlesDownloadHandler(RelatedArticlesTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        owner.articlesCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object data) {
        // A null result arrives at the callback as null; another type throws ClassCastException.
        KBArticlesList list = (KBArticlesList) data;
        owner.articlesCallback.onArticlesDownloaded(list);
    }
}
