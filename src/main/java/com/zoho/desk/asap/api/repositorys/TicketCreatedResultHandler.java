/*
 * Reports ticket creation through the owning CreateTicketRequest's createTicketCallback: failures
 * reach onException, and the response, cast to Ticket, goes to onTicketCreated.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class TicketCreatedResultHandler extends ResponseCallback {

    public final CreateTicketRequest owner;

    public TicketCreatedResultHandler(CreateTicketRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.createTicketCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // Any response other than a Ticket makes this cast throw.
        Ticket ticket = (Ticket) response;
        owner.createTicketCallback.onTicketCreated(ticket);
    }
}
