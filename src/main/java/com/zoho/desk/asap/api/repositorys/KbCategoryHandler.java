/*
 * Feeds the result of a GetKBCategoryByPermalinkTask request to its kbCategoryCallback. A
 * successful response is cast to KBCategory for onKBCategoryDownloaded, and errors go to
 * onException as received.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class KbCategoryHandler extends ResponseCallback {
    public final GetKBCategoryByPermalinkTask owner;
    public KbCategoryHandler(GetKBCategoryByPermalinkTask owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object response) {
        KBCategory kbCategory = (KBCategory) response;
        owner.kbCategoryCallback.onKBCategoryDownloaded(kbCategory);
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.kbCategoryCallback.onException(e);
    }
}
