package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ZDPHCPreferences;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Forwards help center preferences, or the failure, to hcPrefCallback of the held request without
 * inspecting the response.
 */
public final class HCPreferencesCallbackHandler extends ResponseCallback<ZDPHCPreferences> {

    public final HelpCenterPrefRequest holder;

    public HCPreferencesCallbackHandler(HelpCenterPrefRequest searchRequest) {
        holder = searchRequest;
    }

    @Override
    public final void onSuccess(final ZDPHCPreferences response) {
        holder.hcPrefCallback.onHCPrefDownloaded(response);

    }

    @Override
    public final void onFailure(final ZDPortalException error) {
        holder.hcPrefCallback.onException(error);
    }
}
