/*
 * Hands the result of a KbCategoriesTreeRequest to its kbCategoryCallback: failures reach
 * onException, and a success is cast to a single KBCategory and passed to onKBCategoryDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class KBCategoryResultHandler extends ResponseCallback {

    public final KbCategoriesTreeRequest owner;

    public KBCategoryResultHandler(KbCategoriesTreeRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.kbCategoryCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // The response is expected to be one KBCategory, not a list; other types throw
        // ClassCastException here.
        KBCategory kbCategory = (KBCategory) response;
        owner.kbCategoryCallback.onKBCategoryDownloaded(kbCategory);
    }
}
