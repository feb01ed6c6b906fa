/*
 * Delivers ticket search results for a TicketsSearchRequest to its ticketsCallback: a success is
 * cast to TicketsList for onTicketsListDownloaded, and a failure goes to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketsList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class TicketsListHandler extends ResponseCallback {
    public final TicketsSearchRequest owner;

    public TicketsListHandler(TicketsSearchRequest owner) {
        this.owner = owner;
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onSuccess(Object response) {
        // Other response types throw ClassCastException, and the callback is skipped.
        this.owner.ticketsCallback.onTicketsListDownloaded((TicketsList) response);
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onFailure(ZDPortalException zdPortalException) {
        this.owner.ticketsCallback.onException(zdPortalException);
    }
}
