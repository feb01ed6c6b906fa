/*
 * Saves the loaded sections on the binder and then leaves the dispatcher group, so sectionsList is
 * already set when the group is signalled.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class SectionsLoadedHandler(
    private val binder: AddEditTicketBinder,
    private val group: ASAPDispatcherGroup
) : (ArrayList<TicketSection>) -> Unit {
    override fun invoke(sections: ArrayList<TicketSection>) {
        binder.sectionsList = sections
        group.leave()
    }
}
