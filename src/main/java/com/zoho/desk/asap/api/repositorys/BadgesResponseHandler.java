/*
 * Sends the outcome of a badges call to its BadgesRequest's badgesCallback: ASAPBadges on success,
 * the exception on failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPBadges;

public final class BadgesResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final BadgesRequest holder;

    public BadgesResponseHandler(BadgesRequest holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // A response of any other type throws ClassCastException here, before onBadgesDownloaded.
        ASAPBadges badges = (ASAPBadges) object;
        holder.badgesCallback.onBadgesDownloaded(badges);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.badgesCallback.onException(error);
    }

}
