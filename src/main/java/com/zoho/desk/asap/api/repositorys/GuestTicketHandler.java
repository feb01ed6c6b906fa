/*
 * Failures reach guestTicketCallback as the exception; successes are cast to Ticket and passed to
 * onGuestTicketCreated.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Relays a guest ticket creation response to CreateGuestTicketTask's guestTicketCallback.
 */
public final class GuestTicketHandler extends ResponseCallback {

    /**
     * guestTicketCallback is read through this owner on each result, not copied here.
     */
    public final CreateGuestTicketTask owner;

    public GuestTicketHandler(CreateGuestTicketTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        owner.guestTicketCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object data) {
        // Null data reaches the callback as null.
        Ticket ticket = (Ticket) data;
        owner.guestTicketCallback.onGuestTicketCreated(ticket);
    }
}
