/*
 * Reports a push registration through the owning PushRegisterRequest's pushRegisterCallback:
 * failures go to onException, and a success calls onPushRegistered without data.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class PushRegisteredResultHandler extends ResponseCallback {

    public final PushRegisterRequest owner;

    public PushRegisteredResultHandler(PushRegisterRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.pushRegisterCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // The response must be an okhttp3 ResponseBody for this cast to pass; its content is not
        // forwarded.
        okhttp3.ResponseBody actionResponse = (okhttp3.ResponseBody) response;
        owner.pushRegisterCallback.onPushRegistered();
    }
}
