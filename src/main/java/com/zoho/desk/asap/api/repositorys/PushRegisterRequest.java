/*
 * Registers or unregisters for push depending on register: run() calls the inherited run(), logs
 * and returns on error, and otherwise adds the token without its scheme prefix as an authtoken
 * query parameter, then queues the matching call.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class PushRegisterRequest extends AsapRequest {
 
    public final boolean register;
    public final ZDPortalCallback.PushRegisterCallback pushRegisterCallback;

    public PushRegisterRequest(DeskBaseAPIRepository repository, HashMap queryParams, ZDPortalCallback callback, boolean register, ZDPortalCallback.PushRegisterCallback pushRegisterCallback) {
        super(repository, queryParams, callback);
        this.register = register;
        this.pushRegisterCallback = pushRegisterCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            // Unlike the other requests here, an error is logged through the SDK logger before
            // returning.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getErrorMsg());
            return;
        }
        // The query parameter carries the bare token; the header keeps the original value
        String token = authToken.replace("Zoho-oauthtoken ", "");
        // A value of "Zoho-oauthtoken abc" yields "abc"; replace removes every occurrence, and a
        // value without the prefix stays unchanged. put overwrites any earlier authtoken entry.
        queryParams.put("authtoken", token);
        (register ? DeskBaseAPIRepository.networkInterface.register(queryParams, true, authToken)
                : DeskBaseAPIRepository.networkInterface.unregister(queryParams, false, authToken)).enqueue(new PushRegisteredResultHandler(this));
    }
}
