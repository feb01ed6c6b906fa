/*
 * Forwards a ticket resolution download to Kotlin function handlers: the result goes to
 * successHandler and any API exception goes to errorHandler.
 */
package com.zoho.desk.asap.asap_tickets.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketResolution;

import kotlin.jvm.functions.Function1;

public final class ResolutionDownloadListener implements ZDPortalCallback.TicketResolutionCallback {
    public final Function1 errorHandler;
    public final Function1 successHandler;

    /**
     * Unlike the sibling listeners, the error handler is the first constructor argument and the
     * success handler is the second.
     */
    public ResolutionDownloadListener(Function1 ticketDetailsFailureCallback, Function1 ticketResolutionLambda) {
        this.errorHandler = ticketDetailsFailureCallback;
        this.successHandler = ticketResolutionLambda;
    }

    @Override // com.zoho.desk.asap.api.ZDPortalCallback.TicketResolutionCallback
    public void onResolutionDownloaded(TicketResolution ticketResolution) {
        // The resolution is passed on without a null check, so successHandler may receive null.
        this.successHandler.invoke(ticketResolution);
    }

    @Override
    public void onException(ZDPortalException zDPortalException) {
        this.errorHandler.invoke(zDPortalException);
    }
}
