/*
 * Posts one searching row through the callback, keyed by the binder's binding id and holding the
 * localized searching label.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

// Posts the searching placeholder unless it is already shown
internal class SearchingStateCoroutine(
    private val state: ContactSearchBinder,
    private val callback: (ArrayList<ZPlatformContentPatternData>) -> Unit
) {
    operator suspend fun invoke() {
        if (!state.isSearching) {
            callback(
                arrayListOf(
                    ZPlatformContentPatternData(
                        state.bindingId,
                        state.deskCommonUtil.getString(state.context, R.string.DeskPortal_Label_searching),
                        "SearchingHolder"
                    )
                )
            )
            // Later calls post nothing until something sets isSearching back to false.
            state.isSearching = true
        }
    }
}
