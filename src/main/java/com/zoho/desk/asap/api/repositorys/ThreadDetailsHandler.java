/*
 * Passes the result of a TicketReplyRequest to its threadDetailsCallback. A successful response is
 * cast to TicketThread and delivered through onThreadDetailsCallback, and errors go to onException
 * as received.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class ThreadDetailsHandler extends ResponseCallback {

    public final TicketReplyRequest owner;
    public ThreadDetailsHandler(TicketReplyRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object response) {
        com.zoho.desk.asap.api.response.TicketThread threadDetails = (com.zoho.desk.asap.api.response.TicketThread) response;
        owner.threadDetailsCallback.onThreadDetailsCallback(threadDetails);
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.threadDetailsCallback.onException(e);
    }
}
