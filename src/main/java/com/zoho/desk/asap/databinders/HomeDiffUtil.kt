package com.zoho.desk.asap.databinders

import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil

/**
 * Compares the home rows shown before (the binder's old list) with the new ones: a row is the
 * same item when its uniqueId matches. Its content is always bound again: several updates may
 * come before the list shows the first, and then the binder's lists are ahead of the list's.
 */
internal class HomeDiffUtil(private val binder: ASAPHomeWithHeaderBinder) : ZPlatformDiffUtil {
    override fun isItemSame(oldPos: Int, newPos: Int): Boolean {
        val old = binder.oldListData.getOrNull(oldPos) ?: return false
        val new = binder.currentListData.getOrNull(newPos) ?: return false
        return old.uniqueId == new.uniqueId
    }

    override fun isContentSame(oldPos: Int, newPos: Int): Boolean = false
}
