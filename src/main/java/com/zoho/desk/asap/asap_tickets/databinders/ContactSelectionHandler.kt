package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Handles a selected contact: refreshes the editable cell and adds the contact unless a
 * contact with the same id is already present.
 */
internal class ContactSelectionHandler(
    private val binder: CcChipListBinder
) : (ASAPContact) -> Unit {

    override fun invoke(contact: ASAPContact) {
        binder.updateEditableCell()
        // Duplicates are matched by id only; a re-selected contact still refreshes the editable
        // cell but is not added twice.
        val alreadyAdded = binder.contacts.any { it.id == contact.id }
        if (!alreadyAdded) {
            binder.addContactData(ZPlatformContentPatternData(contact.id, contact))
        }
    }
}
