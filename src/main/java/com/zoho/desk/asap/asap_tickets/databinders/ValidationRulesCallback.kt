package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

private class ValidationRulesCallback(
    private val binder: AddEditTicketBinder,
    private val group: ASAPDispatcherGroup
) : (ArrayList<Any?>?) -> Unit {
    override fun invoke(rules: ArrayList<Any?>?) {
            // Null rules leave an empty list, and leave() still runs so the group completes.
            binder.currentValidationRules.clear()
            rules?.let { binder.currentValidationRules.addAll(it) }
            group.leave()
    }
}
