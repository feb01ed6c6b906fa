/*
 * Requests an installation id. The constructor gives the base no query map. run calls the
 * inherited run and, if no error resulted, enqueues getInsId with whatever queryParams and
 * authToken the base holds, handing this task to InstallationIdResponseHandler.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class InstallationIdTask extends AsapRequest {
    public final ZDPortalCallback.InstallationIdCallback installationIdCallback;

    public InstallationIdTask(DeskBaseAPIRepository deskBaseAPIRepository,
                              ZDPortalCallback zdPortalCallback,
                              ZDPortalCallback.InstallationIdCallback installationIdCallback) {
        super(deskBaseAPIRepository, null, zdPortalCallback);
        this.installationIdCallback = installationIdCallback;
    }

    @Override
    public void run() {
        super.run();
        // Base errors are logged and then run returns, so installationIdCallback is not called
        // from here.
        if (this.error != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getErrorMsg());
            return;
        }

        DeskBaseAPIRepository.networkInterface.getInsId(queryParams, authToken).enqueue(new InstallationIdResponseHandler(this));
    }
}
