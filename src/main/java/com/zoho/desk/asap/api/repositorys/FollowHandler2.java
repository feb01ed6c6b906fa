/*
 * Failures reach followCallback as the exception; success calls onFollowSuccess and ignores the
 * response data.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Relays a follow-category response to FollowCategoryTask's followCallback.
 */
public final class FollowHandler2 extends ResponseCallback {

    public final FollowCategoryTask owner;

    public FollowHandler2(FollowCategoryTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        owner.followCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object data) {
        // data is not read, so any response body, including null, counts as success here.
        owner.followCallback.onFollowSuccess();
    }
}
