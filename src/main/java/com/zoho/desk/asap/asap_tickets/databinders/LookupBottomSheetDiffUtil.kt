/*
 * Diff callback for the lookup bottom sheet that matches items by uniqueId between the binder's
 * old and current list data. It always reports contents as changed.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil

internal class LookupBottomSheetDiffUtil(
    private val binder: AddEditTicketLookupBottomSheetBinder
) : ZPlatformDiffUtil {
    override fun isContentSame(oldPosition: Int, newPosition: Int): Boolean = false

    override fun isItemSame(oldPosition: Int, newPosition: Int): Boolean {
        // With no old data no item matches, and an empty list is never indexed.
        if (binder.oldListData.isEmpty()) {
            return false
        }
        return binder.oldListData[oldPosition].uniqueId == binder.currentListData[newPosition].uniqueId
    }
}
