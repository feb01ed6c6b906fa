/*
 * Scans fetched fields for a writable secondaryContacts field and keeps it as the binder's CC
 * field only for signed-in users, then leaves the dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class ContactFieldsLambda(
    private val group: ASAPDispatcherGroup,
    private val binder: AddEditTicketBinder
) : (ArrayList<TicketField>) -> Unit {
    override fun invoke(fieldsList: ArrayList<TicketField>) {
            for (field in fieldsList) {
                if (field.name == "secondaryContacts" && binder.prefUtil.isUserSignedIn && !field.isReadOnly) {
                    field.id = field.name
                    field.apiName = field.name
                    // When several fields match, the last one in the list is kept.
                    binder.ccField = field
                }
            }

            group.leave()
    }
}
