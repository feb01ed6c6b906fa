/*
 * Routes a ticket conversation response to the owning TicketConversationsTask's
 * conversationCallback: failures as the exception, successes as a TicketConversation.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketConversation;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class ConversationHandler extends ResponseCallback {

    public final TicketConversationsTask owner;

    public ConversationHandler(TicketConversationsTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        owner.conversationCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object data) {
        // A null result passes the cast and is delivered as null; a different type throws
        // ClassCastException.
        TicketConversation conversation = (TicketConversation) data;
        owner.conversationCallback.onConversationDownloaded(conversation);
    }
}
