package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity

/**
 * Sends the given draft thread through the conversation binder.
 */
internal class DraftThreadHandler(
    private val conversationBinder: TicketConversationBinder
) : (TicketThreadEntity) -> Unit {

    override fun invoke(draftThread: TicketThreadEntity) {
        // The draft thread is passed on unchanged to sendDrat.
        conversationBinder.sendDrat(draftThread)
    }
}
