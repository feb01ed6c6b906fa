/*
 * Relays the result of an add-ticket-comment call to the owning request's callback: a success is
 * cast to TicketComment and passed to onTicketComment, and a failure goes unchanged to
 * onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketComment;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class AddTicketCommentHandler extends ResponseCallback {
    public final AddTicketCommentRequest owner;

    public AddTicketCommentHandler(AddTicketCommentRequest owner) {
        this.owner = owner;
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onSuccess(Object response) {
        // A response of any other type throws ClassCastException here, so the callback is never
        // reached.
        this.owner.addCommentCallback.onTicketComment((TicketComment) response);
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onFailure(ZDPortalException zdPortalException) {
        this.owner.addCommentCallback.onException(zdPortalException);
    }
}
