/*
 * Turns contact search results into list rows, dropping contacts already chosen as chips, and
 * rotates the search binder's old and current list data around the callback.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ContactsListLambda(
    private val state: ContactSearchBinder,
    private val callback: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val contactState: CcChipListBinder
) : (List<ASAPContact>) -> Unit {
    override fun invoke(contactsList: List<ASAPContact>) {
            val list = ArrayList<ZPlatformContentPatternData>()
            contactsList.forEach {
                // A contact is skipped when any chip has the same id; each row uses the id as key
                // and contactHolder as template.
                if (!contactState.contacts.any { contact -> contact.id == it.id }) {
                    list.add(ZPlatformContentPatternData(it.id, it, "contactHolder"))
                }
            }
            // The previous rows become oldListData before the callback runs; the new rows become
            // currentListData only after it.
            state.oldListData.clear()
            state.oldListData.addAll(state.currentListData)
            callback.invoke(list)
            state.currentListData.clear()
            state.currentListData.addAll(list)
    }

}
