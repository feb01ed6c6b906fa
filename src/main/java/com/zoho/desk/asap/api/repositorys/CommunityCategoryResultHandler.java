/*
 * Passes the result of a community category request to the owning CommunityCategoryRequest's
 * categoryCallback: an exception goes to onException, and a success is cast to CommunityCategory
 * and handed to onCommunityCategoryDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class CommunityCategoryResultHandler extends ResponseCallback {

    public final CommunityCategoryRequest owner;

    public CommunityCategoryResultHandler(CommunityCategoryRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.categoryCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // Throws ClassCastException if the response is not a CommunityCategory.
        CommunityCategory category = (CommunityCategory) response;
        owner.categoryCallback.onCommunityCategoryDownloaded(category);
    }
}
