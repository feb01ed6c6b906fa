package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

private class TicketFormLambda(
    private val binder: TicketDetailsBinder,
    private val group: ASAPDispatcherGroup
) : (ArrayList<TicketSection>) -> Unit {
    override fun invoke(ticketForm: ArrayList<TicketSection>) {

        binder.ticketSectionsList = ticketForm
        binder.ticketSectionsList?.forEach {
            it.fields.forEach {
                // Set true when any section holds an editable secondaryContacts field; never reset
                // here.
                if ("secondaryContacts" == it.fieldName && !it.isReadOnly) {
                    binder.canEnableCC = true
                }
            }
        }
        group.leave()
    }
}
