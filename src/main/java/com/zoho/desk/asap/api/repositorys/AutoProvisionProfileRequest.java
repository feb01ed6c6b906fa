/*
 * Requests the profile with auto-provisioning turned on. The base request is built with no caller
 * map, and run() adds isAutoProvision=true before fetching profile info; the outcome goes to a
 * user-set handler.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class AutoProvisionProfileRequest extends AsapRequest {
    public final ZDPortalCallback.SetUserCallback setUserCallback;
    public final DeskBaseAPIRepository repository;

    public AutoProvisionProfileRequest(DeskBaseAPIRepository repository, ZDPortalCallback zdPortalCallback, ZDPortalCallback.SetUserCallback callback) {
        super(repository, null, zdPortalCallback);
        this.repository = repository;
        this.setUserCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // This is added after super.run(), so the flag lands in whatever map queryParams holds at
        // that point; String.valueOf(true) gives "true".
        this.queryParams.put("isAutoProvision", String.valueOf(true));
        ZDPortalException exc = this.error;
        // On error the message is only logged: no request is sent and setUserCallback is not
        // called here.
        if (exc != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(exc.getErrorMsg());
            return;
        }
        DeskBaseAPIRepository.networkInterface.getProfileInfo(this.queryParams, this.authToken).enqueue(new UserSetCallbackHandler(this));
    }
}
