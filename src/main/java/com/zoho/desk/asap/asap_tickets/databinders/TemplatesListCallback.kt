package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import java.util.ArrayList

/**
 * Callback invoked when templates are fetched.
 * Clears and populates the binder's [currentTemplatesList] and leaves the dispatcher group.
 */
class TemplatesListCallback(
    private val ticketBinder: AddEditTicketBinder,
    private val dispatcherGroup: ASAPDispatcherGroup
) : (ArrayList<*>?) -> Unit {

    override fun invoke(templates: ArrayList<*>?) {
        ticketBinder.currentTemplatesList.apply {
            // The list is cleared on every call, so a null result leaves it empty rather than
            // keeping old templates.
            clear()
            if (templates != null) {
                @Suppress("UNCHECKED_CAST")
                addAll(templates as ArrayList<Nothing>)
            }
        }
        // The group is left for null results too.
        dispatcherGroup.leave()
    }
}
