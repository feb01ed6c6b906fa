/*
 * Delivers a ticket form result to the owning TicketFormRequest's ticketFormCallback: exceptions
 * go to onException as given, and a success is cast to TicketForm and passed to
 * onTicketFormDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketForm;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class TicketFormResultHandler extends ResponseCallback {

    public final TicketFormRequest owner;

    public TicketFormResultHandler(TicketFormRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.ticketFormCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // Throws ClassCastException if the response is not a TicketForm.
        TicketForm ticketForm = (TicketForm) response;
        owner.ticketFormCallback.onTicketFormDownloaded(ticketForm);
    }
}
