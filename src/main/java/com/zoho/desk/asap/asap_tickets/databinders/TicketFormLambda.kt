/*
 * Stores the fetched form sections on the details binder, turns on CC when any section has a
 * writable secondaryContacts field, then leaves the dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class TicketFormLambda(
    private val binder: TicketDetailsBinder,
    private val group: ASAPDispatcherGroup
) : (ArrayList<*>) -> Unit {
    override fun invoke(ticketForm: ArrayList<*>) {

        binder.ticketSectionsList = ticketForm as ArrayList<TicketSection>
        binder.ticketSectionsList?.forEach {
            it.fields.forEach {
                if ("secondaryContacts" == it.apiName && !it.isReadOnly) {
                    // This never sets canEnableCC to false, so an earlier true stays.
                    binder.canEnableCC = true
                }
            }
        }
        group.leave()
    }
}
