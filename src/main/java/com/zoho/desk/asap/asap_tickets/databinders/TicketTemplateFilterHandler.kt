/*
 * Result callback for the template lookup. It narrows the loaded templates to those whose name
 * contains the search text, ignoring case. Each remaining template is appended as a row to the
 * given list, and selected ones are marked.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.text.TextUtils

import com.zoho.desk.asap.api.response.TicketTemplate
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class TicketTemplateFilterHandler(
    private val binder: AddEditTicketLookupBottomSheetBinder,
    private val list: ArrayList<ZPlatformContentPatternData>,
    private val onResult: (Any?) -> Unit,
    private val onError: (Any?) -> Unit
) : (ArrayList<*>?) -> Unit {
    override fun invoke(o: ArrayList<*>?) {
        // A null or empty search string skips filtering and keeps every template; a null result
        // adds no rows.
        val filteredList = o?.takeIf { !TextUtils.isEmpty(binder.searchString) }
            ?.filter {
                (it as TicketTemplate).templateName.contains(binder.searchString!!, true)
            } ?: o
        filteredList?.forEach {
            list.add(
                ZPlatformContentPatternData(
                    (it as TicketTemplate).id,
                    it.templateName,
                    if (binder.isSelected(it.id)) "selectedCell" else null
                )
            )
        }
        // The first argument is true only when no search string is set.
        binder.invokeSuccess(
            binder.searchString == null,
            list,
            onResult,
            onError
        )
    }
}
