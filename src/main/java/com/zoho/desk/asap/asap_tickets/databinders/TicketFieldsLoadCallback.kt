/*
 * Runs on a successful ticket field fetch. leave is called only after every field is stored, so
 * anything waiting on the group sees the full map.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import java.util.ArrayList

/**
 * Callback invoked when ticket fields are fetched.
 * Populates [TicketPropertiesBinder.ticketFieldsList] and leaves the dispatcher group.
 */
class TicketFieldsLoadCallback(
    private val binder: TicketPropertiesBinder,
    private val dispatcherGroup: ASAPDispatcherGroup
) : (ArrayList<*>) -> Unit {

    override fun invoke(ticketFieldList: ArrayList<*>) {
        for (ticketField in ticketFieldList as ArrayList<TicketField>) {
            // A field without an id takes its name as its id. Fields sharing a key overwrite each
            // other, so the last one wins.
            ticketField.id = ticketField.id ?: ticketField.name
            binder.ticketFieldsList[ticketField.id] = ticketField
        }
        dispatcherGroup.leave()
    }
}
