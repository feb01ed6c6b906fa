/*
 * Failures are forwarded as the exception itself and successes as a CommunityCategoriesList, both
 * to the callback held by the owner.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Relays a followed-forums response to the owning GetFollowedForumsTask's categoriesCallback.
 */
public final class CommunityCategoriesDownloadHandler extends ResponseCallback {

    /**
     * categoriesCallback is read through the owner when each result arrives, not captured at
     * construction.
     */
    public final GetFollowedForumsTask owner;

    public CommunityCategoriesDownloadHandler(GetFollowedForumsTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        owner.categoriesCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object data) {
        // Null data reaches the callback as null; another type throws ClassCastException.
        CommunityCategoriesList list = (CommunityCategoriesList) data;
        owner.categoriesCallback.onCommunityCategoriesDownloaded(list);
    }
}
