package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Forwards the articles found for a tag, or the failure, to articlesCallback of the held request
 * unchanged.
 */
public final class KBArticlesCallbackHandler extends ResponseCallback<KBArticlesList> {

    public final ArticlesByTagRequest holder;

    public KBArticlesCallbackHandler(ArticlesByTagRequest articlesByTagRequest) {

        holder = articlesByTagRequest;
    }

    @Override
    public final void onSuccess(final KBArticlesList response) {
        holder.articlesCallback.onArticlesDownloaded(response);

    }

    @Override
    public final void onFailure(final ZDPortalException error) {
        holder.articlesCallback.onException(error);
    }
}
