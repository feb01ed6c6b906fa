/*
 * Compares old and current contact search entries by uniqueId to decide item identity. Content is
 * never reported equal, so matched items are always treated as changed, and an empty old list
 * matches nothing.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ListDiffCallback(
    private val owner: ContactSearchBinder
) : ZPlatformDiffUtil {
    override fun isContentSame(oldPos: Int, newPos: Int): Boolean {
        return false
    }

    override fun isItemSame(oldPos: Int, newPos: Int): Boolean {
        if (owner.oldListData.isEmpty()) return false
        return (owner.oldListData[oldPos] as ZPlatformContentPatternData).uniqueId == (owner.currentListData[newPos] as ZPlatformContentPatternData).uniqueId
    }
}
