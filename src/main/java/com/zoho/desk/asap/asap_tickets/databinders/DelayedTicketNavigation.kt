/*
 * Waits one second, then navigates the add/edit ticket binder to the given ticket's details.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.Ticket
import kotlinx.coroutines.delay

internal class DelayedTicketNavigation(
    private val binder: AddEditTicketBinder,
    private val ticket: Ticket
) {

    suspend fun execute() {
        delay(1000)
        binder.navigateToTicketDetails(ticket)
    }
}
