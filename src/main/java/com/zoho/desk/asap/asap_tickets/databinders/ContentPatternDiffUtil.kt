/*
 * Diff callback for the related-articles list. It compares old and new rows of the binder by the
 * uniqueId of their content patterns, and both checks use the same test.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class ContentPatternDiffUtil(private val binder: TicketRelatedArticlesBinder) : ZPlatformDiffUtil {
    override fun isContentSame(oldPos: Int, newPos: Int): Boolean {
        // With an empty old list every pair counts as different. Rows must be
        // ZPlatformContentPatternData, or the cast throws.
        return if (binder.oldListData.isEmpty()) false else (binder.oldListData[oldPos] as ZPlatformContentPatternData).uniqueId ==
                (binder.currentListData[newPos] as ZPlatformContentPatternData).uniqueId
    }

    override fun isItemSame(oldPos: Int, newPos: Int): Boolean {
        return if (binder.oldListData.isEmpty()) false else (binder.oldListData[oldPos] as ZPlatformContentPatternData).uniqueId ==
                (binder.currentListData[newPos] as ZPlatformContentPatternData).uniqueId
    }
}
