package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Forwards the outcome of a ticket details fetch to ticketDetailsCallback of the held task. Errors go to the
 * same callback's onException.
 */
public final class TicketDetailsCallbackHandler extends ResponseCallback<Ticket> {

    public final GetTicketDetailsTask holder;

    public TicketDetailsCallbackHandler(GetTicketDetailsTask getTicketDetailsTask) {
        holder = getTicketDetailsTask;
    }

    @Override
    public final void onSuccess(final Ticket response) {
        holder.ticketDetailsCallback.onTicketDetailsCallback(response);

    }

    @Override
    public final void onFailure(final ZDPortalException error) {
        holder.ticketDetailsCallback.onException(error);
    }
}
