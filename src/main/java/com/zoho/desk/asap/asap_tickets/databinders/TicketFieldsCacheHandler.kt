/*
 * Stores each non-null ticket field that has a non-null id into the binder's ticketFieldsList by
 * id, then leaves the dispatcher group. The map must already exist, since !! throws otherwise.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class TicketFieldsCacheHandler(
    private val binder: TicketDetailsBinder,
    private val group: ASAPDispatcherGroup
) : (ArrayList<TicketField?>) -> Unit {
    override fun invoke(fieldsList: ArrayList<TicketField?>) {
        for (field in fieldsList) {
            field?.let {
                if (it.id != null)
                    binder.ticketFieldsList!![it.id] = it
            }
        }
        group.leave()

    }
}
