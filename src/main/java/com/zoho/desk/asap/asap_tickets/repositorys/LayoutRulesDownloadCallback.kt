/*
 * Stores downloaded layout rules in the repository's ticket-details cache and passes them on. Each
 * download writes a new map holding only ruleKey at cacheKey, which replaces any earlier map
 * there. An SDK exception calls onSuccess with null, so onSuccess must accept null.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.LayoutRulesList
import com.zoho.desk.asap.asap_tickets.utils.FieldMetadataRegistry

/** Caches the downloaded layout rules and passes them to the caller. */
class LayoutRulesDownloadCallback(
    private val repo: TicketsRepository,
    private val ruleKey: String,
    private val cacheKey: String,
    private val onSuccess: (Any?) -> Unit,
) : ZDPortalCallback.LayoutRulesCallback {

    override fun onLayoutRulesDownloaded(layoutRulesList: LayoutRulesList) {
        val map = hashMapOf<String, Any>()
        val orgId = repo.prefUtil?.orgId
        // Section name overrides apply to this organization only
        if (orgId != null && 60006847101L == orgId) {
            for (layoutRule in layoutRulesList.data) {
                for (fieldCondition in layoutRule.fieldConditions) {
                    // Iterating a copy lets the loop remove entries from the live list. Each
                    // overridden name is removed and its label appended, so renamed sections end
                    // up after the unchanged ones.
                    for (section in fieldCondition.actions.showSections.toList()) {
                        // A missing or empty override leaves the section name as it is.
                        val label = FieldMetadataRegistry.labelOverrides[section] as String?
                        if (label != null && label.length > 0) {
                            fieldCondition.actions.showSections.remove(section)
                            (fieldCondition.actions.showSections as ArrayList<String>).add(
                                FieldMetadataRegistry.labelOverrides[section] as String,
                            )
                        }
                    }
                }
            }
        }
        val value = layoutRulesList.data
        map[ruleKey] = value
        repo.ticketDetailsCache[cacheKey] = map
        onSuccess(value)
    }

    override fun onException(exception: ZDPortalException) {
        onSuccess(null)
    }
}
