/*
 * Looks up a knowledge base category. getKBCategoryWithPermalink receives only queryParams and
 * authToken, so any lookup key must be in queryParams; KbCategoryHandler reports to
 * kbCategoryCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class GetKBCategoryByPermalinkTask extends AsapRequest {

    public final ZDPortalCallback.KBCategoryCallback kbCategoryCallback;

    public GetKBCategoryByPermalinkTask(ArticleRepository repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.KBCategoryCallback kbCategoryCallback) {
        super(repository, queryParams, callback);
        this.kbCategoryCallback = kbCategoryCallback;
    }

    @Override
    public void run() {
        super.run();
        // Skips the request when super.run() has set error.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getKBCategoryWithPermalink(queryParams, authToken).enqueue(new KbCategoryHandler(this));
    }

}
