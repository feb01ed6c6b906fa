/*
 * Loads the conversations of one ticket. run calls the inherited run and, if no error was set,
 * enqueues getTicketConversations with ticketId, the query parameters, the auth token and the
 * includeReplies flag. It passes this task to ConversationHandler so it can reach
 * conversationCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketConversationsTask extends AsapRequest {

    public final String ticketId;
    /**
     * Fixed at construction and sent unchanged as the last argument of the request.
     */
    public final boolean includeReplies;
    public final ZDPortalCallback.TicketConversationCallback conversationCallback;

    public TicketConversationsTask(ApiRepository apiRepository, HashMap<String, String> queryParamsMap, ZDPortalCallback zdPortalCallback, String ticketId, boolean includeReplies, ZDPortalCallback.TicketConversationCallback conversationCallback) {
        super(apiRepository, queryParamsMap, zdPortalCallback);
        this.ticketId = ticketId;
        this.includeReplies = includeReplies;
        this.conversationCallback = conversationCallback;
    }

    @Override
    public void run() {
        super.run();
        // A base error returns early, with no request and no callback.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTicketConversations(ticketId, queryParams, authToken, includeReplies).enqueue(new ConversationHandler(this));
    }
}
