/*
 * Creates a guest ticket. After super.run() finishes without error it enqueues createGuestTicket
 * with ticketBody and queryParams, and GuestTicketHandler reports to guestTicketCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CreateGuestTicketTask extends AsapRequest {

    public final com.google.gson.JsonObject ticketBody;
    public final ZDPortalCallback.CreateGuestTicketCallback guestTicketCallback;

    public CreateGuestTicketTask(ApiRepository repository, HashMap queryParams, ZDPortalCallback callback, com.google.gson.JsonObject ticketBody, ZDPortalCallback.CreateGuestTicketCallback guestTicketCallback) {
        super(repository, queryParams, callback);
        this.ticketBody = ticketBody;
        this.guestTicketCallback = guestTicketCallback;
    }

    @Override
    public void run() {
        super.run();
        if (error != null) return;
        // Unlike the other tasks here, this call passes no authToken to the network interface.
        DeskBaseAPIRepository.networkInterface.createGuestTicket(ticketBody, queryParams).enqueue(new GuestTicketHandler(this));
    }
}
