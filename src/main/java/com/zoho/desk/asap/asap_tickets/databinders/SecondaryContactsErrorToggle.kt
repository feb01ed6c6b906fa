/*
 * Calls enableDisableError for the secondaryContacts field with the invalid-email message, passing
 * the inverse of the received flag.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.common.R

class SecondaryContactsErrorToggle(
    private val binder: AddEditTicketBinder
) : (Boolean) -> Unit {
    override fun invoke(data: Boolean) {
        binder.enableDisableError(
            "secondaryContacts",
            binder.deskCommonUtil.getString(
                binder.context,
                R.string.DeskPortal_Errormsg_invalid_email
            ), !data
        )
    }
}
