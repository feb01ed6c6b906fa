package com.zoho.desk.platform.binder.core

/**
 * Compares a data bridge's old and new list by position, so the renderer can animate only the
 * rows that changed. The bridge keeps both lists; the renderer passes positions only.
 */
interface ZPlatformDiffUtil {

    fun isItemSame(oldPos: Int, newPos: Int): Boolean

    fun isContentSame(oldPos: Int, newPos: Int): Boolean
}
