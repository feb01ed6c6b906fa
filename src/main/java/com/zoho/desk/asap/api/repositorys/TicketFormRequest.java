/*
 * Fetches the single ticket form named by ticketFormId once the base checks pass.
 * TicketFormResultHandler delivers the reply to ticketFormCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketFormRequest extends AsapRequest {

    public final String ticketFormId;
    public final ZDPortalCallback.TicketFormCallback ticketFormCallback;


    public TicketFormRequest(ApiRepository repository, HashMap<String,String> params, ZDPortalCallback callback, String ticketFormId, ZDPortalCallback.TicketFormCallback ticketFormCallback) {

        super(repository,params, callback);
        this.ticketFormId = ticketFormId;
        this.ticketFormCallback = ticketFormCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(error!=null){
            return;
        }
        TicketFormResultHandler handler = new TicketFormResultHandler(this);
        // Unlike most calls here, the id is passed last, after the query map and token, so the
        // argument order must match getTicketForm.
        DeskBaseAPIRepository.networkInterface.getTicketForm(queryParams, authToken, ticketFormId).enqueue(handler);
    }
}
