/*
 * Replaces the add/edit binder's validation rules with the fetched list, then leaves the
 * dispatcher group. A null list leaves the rules empty instead of keeping the old ones.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.ValidationRule
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class ValidationRulesCallback(
    private val binder: AddEditTicketBinder,
    private val group: ASAPDispatcherGroup
) : (ArrayList<ValidationRule>?) -> Unit {
    override fun invoke(rules: ArrayList<ValidationRule>?) {
            binder.currentValidationRules.clear()
            rules?.let { binder.currentValidationRules.addAll(it) }
            group.leave()
    }
}
