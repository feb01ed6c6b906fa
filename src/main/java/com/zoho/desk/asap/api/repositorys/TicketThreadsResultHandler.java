/*
 * Forwards the result of a ThreadsRequest to its threadsCallback: failures go to onException, and
 * a success, cast to TicketThreads, goes to onThreadsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketThreads;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class TicketThreadsResultHandler extends ResponseCallback {

    public final ThreadsRequest owner;

    public TicketThreadsResultHandler(ThreadsRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.threadsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // Any other response type makes this cast throw before the callback runs.
        TicketThreads ticketThreads = (TicketThreads) response;
        owner.threadsCallback.onThreadsDownloaded(ticketThreads);
    }
}
