/*
 * Passes community category list results for a CommunityCategoriesTask to its categoriesCallback.
 * A success is cast to CommunityCategoriesList for onCommunityCategoriesDownloaded, and a failure
 * exception is forwarded unchanged to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class CommunityCategoriesHandler extends ResponseCallback {
    public final CommunityCategoriesTask owner;

    public CommunityCategoriesHandler(CommunityCategoriesTask owner) {
        this.owner = owner;
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onSuccess(Object response) {
        // Any other response type throws ClassCastException, and the callback is skipped.
        this.owner.categoriesCallback.onCommunityCategoriesDownloaded((CommunityCategoriesList) response);
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onFailure(ZDPortalException zdPortalException) {
        this.owner.categoriesCallback.onException(zdPortalException);
    }
}
