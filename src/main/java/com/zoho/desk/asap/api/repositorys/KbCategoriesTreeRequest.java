package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches the knowledge base category tree for one root category id, which is passed separately from
 * queryParams.
 */
public final class KbCategoriesTreeRequest extends AsapRequest {

    /**
     * Callback for the tree result; the handler built in run() is given this request rather than
     * this field.
     */
    public final ZDPortalCallback.KBCategoryCallback kbCategoryCallback;
    public final String categoryId;

    public KbCategoriesTreeRequest(ArticleRepository repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.KBCategoryCallback kbCategoryCallback, String categoryId) {
        super(repository, queryParams, callback);
        this.kbCategoryCallback = kbCategoryCallback;
        this.categoryId = categoryId;
    }

    @Override
    public final void run() {
        super.run();
        // If the inherited run() set error, no call is made.
        if (error != null) {
            return;
        }
        // A new handler is built on each run.
        KBCategoryResultHandler handler = new KBCategoryResultHandler(this);
        // categoryId goes first, then queryParams and the inherited authToken, on the static
        // networkInterface.
        DeskBaseAPIRepository.networkInterface.getKBCategoriesTree(categoryId,queryParams, authToken).enqueue(handler);
    }
}
