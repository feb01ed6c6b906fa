/*
 * Passes a tickets list call's outcome to the ticketsCallback of its TicketsListRequest, either
 * the TicketsList or the exception.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketsList;

public final class TicketsListResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final TicketsListRequest holder;

    public TicketsListResponseHandler(TicketsListRequest holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // Any response that isn't a TicketsList throws ClassCastException at this cast.
        TicketsList ticketsList = (TicketsList) object;
        holder.ticketsCallback.onTicketsListDownloaded(ticketsList);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.ticketsCallback.onException(error);
    }
}
