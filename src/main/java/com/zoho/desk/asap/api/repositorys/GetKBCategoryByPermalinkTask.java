package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Looks up a knowledge base category by permalink. The lookup data travels only in queryParams,
 * since no other argument is passed.
 */
public final class GetKBCategoryByPermalinkTask extends AsapRequest {

    public final ZDPortalCallback.KBCategoryCallback callback8;

    public GetKBCategoryByPermalinkTask(ArticleRepository repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.KBCategoryCallback callback8) {
        super(repository, queryParams, callback);
        this.callback8 = callback8;
    }

    @Override
    public void run() {
        super.run();
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getKBCategoryWithPermalink(queryParams, authToken).enqueue(new KbCategoryHandler(this));
    }

}
