/*
 * Turns fetched template details into prefill fields, starting from an empty list. It records
 * templateId as prevTempId, fills the form with those fields and hides the loader.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.google.gson.JsonObject
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField

class TemplatePrefillHandler(
    private val binder: AddEditTicketBinder,
    private val templateId: String
) : (JsonObject) -> Unit {
    override fun invoke(templateDetails: JsonObject) {
        val tempFieldEntities: ArrayList<PreFillTicketField> = ArrayList()
        val ticketFields =
            binder.getPreFillTicketFiledsListForTemplate(templateDetails, tempFieldEntities)
        binder.prevTempId = templateId

        binder.preFillValues(ticketFields, true)

        binder.hideLoader()


    }
}
