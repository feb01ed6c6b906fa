/*
 * Fetches root categories through getKRootCategories with the merged query map and token once the
 * base checks pass. KBCategoriesResultHandler relays the reply to kbCategoriesCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class KBCategoriesRequest extends AsapRequest {

    public final ZDPortalCallback.KBCategoriesCallback kbCategoriesCallback;

    public KBCategoriesRequest(ArticleRepository repository, HashMap<String,String> params, ZDPortalCallback callback, ZDPortalCallback.KBCategoriesCallback kbCategoriesCallback) {
        super(repository, params, callback);
        this.kbCategoriesCallback = kbCategoriesCallback;
    }

    @Override
    public final void run() {
        super.run();
        // The base run has already reported the error, so stopping here only prevents building the
        // call.
        if(error!=null){
            return;
        }
        KBCategoriesResultHandler handler = new KBCategoriesResultHandler(this);
        DeskBaseAPIRepository.networkInterface.getKRootCategories(queryParams,authToken).enqueue(handler);
    }
}
