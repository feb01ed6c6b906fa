/*
 * Success callback for loading the ticket form: it stores the result in the binder as its section
 * list, then leaves the dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

class TicketFormLoadedHandler(
    private val binder: TicketPropertiesBinder,
    private val group: ASAPDispatcherGroup
) : (ArrayList<*>) -> Unit {
    override fun invoke(ticketForm: ArrayList<*>) {
        binder.ticketSectionsList = ticketForm as ArrayList<TicketSection>
        group.leave()
    }
}
