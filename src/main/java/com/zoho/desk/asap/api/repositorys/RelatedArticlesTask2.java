/*
 * Fetches articles related to a community topic. Once AsapRequest.run has run, a set error ends
 * run; otherwise topicId, the query parameters and the inherited authToken go to
 * getRelatedArticlesWithTopicId, with a KBArticlesListResponseHandler built around this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class RelatedArticlesTask2 extends AsapRequest {

    public final String topicId;
    public final ZDPortalCallback.ArticlesCallback articlesCallback;

    public RelatedArticlesTask2(SharedDeskRepository sharedDeskRepository, HashMap<String, Object> queryParams, ZDPortalCallback callback,
                         String topicId, ZDPortalCallback.ArticlesCallback articlesCallback) {
        super(sharedDeskRepository, queryParams, callback);
        this.topicId = topicId;
        this.articlesCallback = articlesCallback;
    }

    @Override
    public final void run() {
        super.run();
        // An error from the base run means no request and no call to articlesCallback from here.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getRelatedArticlesWithTopicId(topicId, queryParams, authToken).enqueue(new KBArticlesListResponseHandler(this));
    }
}
