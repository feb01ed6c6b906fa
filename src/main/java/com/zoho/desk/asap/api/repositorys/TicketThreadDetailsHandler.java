/*
 * Delivers the result of an UpdateThreadTask request to its threadDetailsCallback. A successful
 * response is cast to TicketThread for onThreadDetailsCallback, and errors are forwarded to
 * onException unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class TicketThreadDetailsHandler extends ResponseCallback {
    public final UpdateThreadTask owner;
    public TicketThreadDetailsHandler(UpdateThreadTask owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object response) {
        com.zoho.desk.asap.api.response.TicketThread ticketThread = (com.zoho.desk.asap.api.response.TicketThread) response;
        owner.threadDetailsCallback.onThreadDetailsCallback(ticketThread);
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.threadDetailsCallback.onException(e);
    }
}
