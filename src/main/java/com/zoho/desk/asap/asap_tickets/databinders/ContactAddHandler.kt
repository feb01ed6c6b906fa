/*
 * Adds a received contact to the chip list, keyed by the contact's id, then asks the binder to
 * update its editable cell.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class ContactAddHandler(
    private val binder: CcChipListBinder
) : (ASAPContact) -> Unit {
    override fun invoke(data: ASAPContact) {
        binder.addContactData(ZPlatformContentPatternData(data.id, data))
        binder.updateEditableCell()
    }
}
