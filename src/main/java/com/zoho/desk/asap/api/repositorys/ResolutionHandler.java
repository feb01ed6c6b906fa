/*
 * Passes a ticket resolution response to the owning TicketResolutionTask's resolutionCallback:
 * failures as the exception, successes as a TicketResolution.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketResolution;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class ResolutionHandler extends ResponseCallback {

    public final TicketResolutionTask owner;

    public ResolutionHandler(TicketResolutionTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        owner.resolutionCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object data) {
        // A null result is delivered as null; another type throws ClassCastException.
        TicketResolution resolution = (TicketResolution) data;
        owner.resolutionCallback.onResolutionDownloaded(resolution);
    }
}
