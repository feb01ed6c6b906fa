/*
 * Builds a callback that stores a non-null layout-rule list on the binder, then leaves the
 * dispatcher group whether or not rules arrived.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

fun LayoutRulesCallback(
    binder: TicketPropertiesBinder,
    dispatcherGroup: ASAPDispatcherGroup
): (Any?) -> Unit {
    return { data ->
        val layoutRules = data as ArrayList<com.zoho.desk.asap.api.response.LayoutRule>?
        if (layoutRules != null) {
            binder.layoutRulesList = layoutRules
        }
        dispatcherGroup.leave()
    }
}
