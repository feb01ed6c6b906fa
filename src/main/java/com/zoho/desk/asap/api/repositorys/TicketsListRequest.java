/*
 * Fetches the ticket list, filtered only by queryParams. After the base run step, a request with
 * no error calls getTicketsList with queryParams and authToken. TicketsListResponseHandler gets
 * this request to reach ticketsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketsListRequest extends AsapRequest {

    public final ZDPortalCallback.TicketsCallback ticketsCallback;

    public TicketsListRequest(final ApiRepository deskApiRepository,
                       final HashMap<String, String> queryParams,
                       final ZDPortalCallback callback,
                       final ZDPortalCallback.TicketsCallback ticketsCallback){
        super(deskApiRepository, queryParams, callback);
        this.ticketsCallback = ticketsCallback;
    }

    @Override
    public final void run(){
        super.run();
        // An error from super.run() skips the fetch.
        if(error != null){
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTicketsList(queryParams, authToken).enqueue(new TicketsListResponseHandler(this));
    }
}
