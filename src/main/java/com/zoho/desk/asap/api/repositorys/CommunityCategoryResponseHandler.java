/*
 * Hands a single community category result to the communityCategoryCallback of its
 * CommunityCategoryTask, or the exception when the call fails.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategory;

public final class CommunityCategoryResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final CommunityCategoryTask holder;

    public CommunityCategoryResponseHandler(CommunityCategoryTask holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // If the parsed response isn't a CommunityCategory, this cast throws ClassCastException
        // and the callback is skipped.
        CommunityCategory communityCategory = (CommunityCategory) object;
        holder.communityCategoryCallback.onCommunityCategoryDownloaded(communityCategory);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.communityCategoryCallback.onException(error);
    }

}
