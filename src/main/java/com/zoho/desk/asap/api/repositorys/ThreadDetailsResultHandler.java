/*
 * Routes the result of a ThreadDetailsRequest to its threadDetailsCallback: an exception goes to
 * onException, and a success is cast to TicketThread and passed to onThreadDetailsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class ThreadDetailsResultHandler extends ResponseCallback {

    public final ThreadDetailsRequest owner;

    public ThreadDetailsResultHandler(ThreadDetailsRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.threadDetailsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // Throws ClassCastException if the response is not a TicketThread.
        TicketThread ticketThread = (TicketThread) response;
        owner.threadDetailsCallback.onThreadDetailsCallback(ticketThread);
    }
}
