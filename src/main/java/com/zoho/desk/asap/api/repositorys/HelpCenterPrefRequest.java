/*
 * Loads help-center preferences. run() lets the base request prepare, then logs and stops if there
 * is an error; otherwise it calls getHCPref with the help-center id from the repository's
 * prefUtil, plus the query parameters and auth token.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class HelpCenterPrefRequest extends AsapRequest {
    public final ZDPortalCallback.HCPrefCallback hcPrefCallback;
    public final DeskBaseAPIRepository repository;

    public HelpCenterPrefRequest(DeskBaseAPIRepository repository, HashMap map, ZDPortalCallback zdPortalCallback, ZDPortalCallback.HCPrefCallback callback) {
        super(repository, map, zdPortalCallback);
        this.repository = repository;
        this.hcPrefCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        ZDPortalException exc = this.error;
        // On error only the message is logged, and hcPrefCallback is not called from here.
        if (exc != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(exc.getErrorMsg());
            return;
        }
        // The help-center id is read when run() executes, not when the request is constructed.
        DeskBaseAPIRepository.networkInterface.getHCPref(this.repository.prefUtil.getHCId(), this.queryParams, this.authToken).enqueue(new HCPreferencesCallbackHandler(this));
    }
}
