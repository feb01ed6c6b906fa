/*
 * Searches tickets using only the merged query map and token; the caller's extraParams carry the
 * search terms. TicketsListHandler passes the results to ticketsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketsSearchRequest extends AsapRequest {

    public final ZDPortalCallback.TicketsCallback ticketsCallback;


    public TicketsSearchRequest(ApiRepository repository, HashMap<String,String> params, ZDPortalCallback callback, ZDPortalCallback.TicketsCallback ticketsCallback) {
        super(repository,params, callback);
        this.ticketsCallback = ticketsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // The error is set either by the repository before run or by the offline check in the base
        // run.
        if(error!=null){
            return;
        }
        TicketsListHandler handler = new TicketsListHandler(this);
        DeskBaseAPIRepository.networkInterface.searchTickets(queryParams,authToken).enqueue(handler);
    }
}
