/*
 * Forwards a followed categories call's outcome to the categoriesCallback of the
 * FollowedCategoriesRequest it holds, as a CommunityCategoriesList on success or the exception on
 * failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;

public final class CommunityCategoriesResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final FollowedCategoriesRequest holder;

    public CommunityCategoriesResponseHandler(FollowedCategoriesRequest holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast assumes the body was parsed as CommunityCategoriesList; another type throws
        // before the callback.
        CommunityCategoriesList communityCategoriesList = (CommunityCategoriesList) object;
        holder.categoriesCallback.onCommunityCategoriesDownloaded(communityCategoriesList);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.categoriesCallback.onException(error);
    }

}
