/*
 * Routes the result of a TicketFieldsTask request to its ticketFieldsCallback. Success casts the
 * response to TicketFieldsList for onTicketFieldsDownloaded, and errors reach onException as
 * received.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class TicketFieldsHandler extends ResponseCallback {
    public final TicketFieldsTask owner;
    public TicketFieldsHandler(TicketFieldsTask owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object response) {
        com.zoho.desk.asap.api.response.TicketFieldsList ticketFieldsList = (com.zoho.desk.asap.api.response.TicketFieldsList) response;
        owner.ticketFieldsCallback.onTicketFieldsDownloaded(ticketFieldsList);
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.ticketFieldsCallback.onException(e);
    }
}
