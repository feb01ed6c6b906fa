/*
 * Ignores the returned ticket and asks the reply binder to check for content tag removal.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.Ticket

internal class TicketReplyTagRemovalCallback(
    private val binder: TicketReplyBinder
) : (Ticket) -> Unit {
    override fun invoke(response: Ticket) {
        binder.checkForContentTagRemoval()
    }
}
