package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Forwards a ticket response to the owning TicketUpdateTask's detailsCallback: failures as the
 * exception, successes as a Ticket through onTicketDetailsCallback.
 */
public final class TicketDetailsHandler extends ResponseCallback {

    public final TicketUpdateTask owner;

    public TicketDetailsHandler(TicketUpdateTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        owner.detailsCallback.onException(exception);

    }

    @Override
    public final void onSuccess(Object data) {
        // Null data reaches the callback as null; another type throws ClassCastException.
        Ticket ticket = (Ticket) data;
        owner.detailsCallback.onTicketDetailsCallback(ticket);
    }
}
