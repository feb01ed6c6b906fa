/*
 * Returns an installation-id lookup to the owning InstallationIdTask: a successful payload reaches
 * installationIdCallback as a raw HashMap, and a failure reaches its onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

import java.util.HashMap;

public final class InstallationIdResponseHandler extends ResponseCallback {

    public final InstallationIdTask owner;

    public InstallationIdResponseHandler(InstallationIdTask task){
        owner = task;
    }


    @Override
    public final void onSuccess(Object response) {
        // Keys and values go unchecked in the raw HashMap; a payload of another type throws
        // ClassCastException.
        HashMap obj = (HashMap) response;
        owner.installationIdCallback.onInstallationIdDownloaded(obj);
    }


    @Override
    public final void onFailure(ZDPortalException t) {
        owner.installationIdCallback.onException(t);
    }
}
