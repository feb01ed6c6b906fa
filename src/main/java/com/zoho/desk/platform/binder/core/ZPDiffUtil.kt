package com.zoho.desk.platform.binder.core

/**
 * Diff helper of a ZPListView: the list view holds the old and new list and answers the renderer's
 * position queries.
 */
interface ZPDiffUtil {

    fun getOldListSize(): Int

    fun getNewListSize(): Int

    fun isItemSame(oldItemPosition: Int, newItemPosition: Int): Boolean

    fun isContentSame(oldItemPosition: Int, newItemPosition: Int): Boolean

    /**
     * Payload for a partial rebind of a changed row; null rebinds the whole row.
     */
    fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = null
}
