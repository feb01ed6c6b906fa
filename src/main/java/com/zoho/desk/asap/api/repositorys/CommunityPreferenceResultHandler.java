/*
 * Forwards the result of a community preferences request to the owning
 * CommunityPreferencesRequest's preferenceCallback: failures go to onException unchanged, and a
 * success is cast to CommunityPreference and passed to onCommunityPreferenceDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityPreference;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class CommunityPreferenceResultHandler extends ResponseCallback {

    public final CommunityPreferencesRequest owner;

    public CommunityPreferenceResultHandler(CommunityPreferencesRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.preferenceCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // Throws ClassCastException if the response is not a CommunityPreference.
        CommunityPreference preference = (CommunityPreference) response;
        owner.preferenceCallback.onCommunityPreferenceDownloaded(preference);
    }
}
