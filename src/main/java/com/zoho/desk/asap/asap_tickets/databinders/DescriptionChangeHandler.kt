/*
 * Works on the description entry of the binder's patternDataMap. If that entry is absent or holds
 * no TicketFieldValue, no value is stored and no error is raised, but the error clear and the
 * final apply still run.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldValue
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Handler for description text changes.
 * Stores the new description, flags an empty mandatory description and applies the change.
 */
class DescriptionChangeHandler(
    private val binder: AddEditTicketBinder
) : (String) -> Unit {

    override fun invoke(descriptionText: String) {
        val field =
            (binder.patternDataMap["description"] as? ZPlatformContentPatternData)?.data as? TicketFieldValue
        field?.value = descriptionText

        // Clearing first lets a non-blank edit remove an earlier empty-field error.
        binder.enableDisableError("description", "", true)

        // Whitespace-only text such as "  " counts as blank. A null isMandatory is treated as not
        // mandatory.
        if (descriptionText.isNullOrBlank() && field != null && field.ticketField?.isMandatory == true) {
            binder.enableDisableError(
                "description",
                binder.deskCommonUtil.getString(
                    binder.context,
                    R.string.DeskPortal_Errormsg_custom_filed_empty,
                    field.ticketField?.displayLabel
                ),
                false
            )
        }
        binder.changePropValAndApplyLR("description", descriptionText, true)
    }
}
