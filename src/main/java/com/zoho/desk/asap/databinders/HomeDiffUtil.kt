package com.zoho.desk.asap.databinders

import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil

/**
 * Compares the home rows shown before (the binder's old list) with the new ones: a row is the
 * same item when its uniqueId matches, and keeps its content when its pattern and data are equal.
 */
internal class HomeDiffUtil(private val binder: ASAPHomeWithHeaderBinder) : ZPlatformDiffUtil {
    override fun isItemSame(oldPos: Int, newPos: Int): Boolean {
        val old = binder.oldListData.getOrNull(oldPos) ?: return false
        val new = binder.currentListData.getOrNull(newPos) ?: return false
        return old.uniqueId == new.uniqueId
    }

    override fun isContentSame(oldPos: Int, newPos: Int): Boolean {
        val old = binder.oldListData.getOrNull(oldPos) ?: return false
        val new = binder.currentListData.getOrNull(newPos) ?: return false
        return old.patternKey == new.patternKey && old.data == new.data
    }
}
