/*
 * Forwards a related articles call's outcome to the articlesCallback of its RelatedArticlesTask2:
 * a KBArticlesList on success, the exception on failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticlesList;

public final class KBArticlesListResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final RelatedArticlesTask2 holder;

    public KBArticlesListResponseHandler(RelatedArticlesTask2 holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast assumes a KBArticlesList; a different type throws before the callback.
        KBArticlesList articlesList = (KBArticlesList) object;
        holder.articlesCallback.onArticlesDownloaded(articlesList);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.articlesCallback.onException(error);
    }

}
