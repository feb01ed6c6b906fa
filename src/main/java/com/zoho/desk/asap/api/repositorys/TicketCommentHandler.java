/*
 * Relays the result of an UpdateTicketCommentTask request to its commentCallback. A successful
 * response is cast to TicketComment for onTicketComment, and any error exception goes unchanged to
 * onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class TicketCommentHandler extends ResponseCallback {
    public final UpdateTicketCommentTask owner;
    public TicketCommentHandler(UpdateTicketCommentTask owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object response) {
        com.zoho.desk.asap.api.response.TicketComment ticketComment = (com.zoho.desk.asap.api.response.TicketComment) response;
        owner.commentCallback.onTicketComment(ticketComment);
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.commentCallback.onException(e);
    }
}
