/*
 * Success callback that replaces the binder's layout rules with the fetched ones, leaving them
 * empty on null, and then leaves the dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class LayoutRulesSuccessCallback(
    private val binder: AddEditTicketBinder,
    private val group: ASAPDispatcherGroup
) : (ArrayList<LayoutRule>?) -> Unit {
    override fun invoke(layoutRulesArr: ArrayList<LayoutRule>?) {
        binder.layoutRulesList.clear()
        layoutRulesArr?.let { binder.layoutRulesList.addAll(it) }
        group.leave()
    }
}
