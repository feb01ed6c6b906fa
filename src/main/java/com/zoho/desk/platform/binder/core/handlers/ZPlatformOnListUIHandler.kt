/*
 * Extends the base UI handler with calls that insert, remove and update list entries as content
 * pattern data, plus search, load-more, clearing and scrolling. Most operations have overloads for
 * a single item, a list or an explicit position, and updateData can also target one view or
 * several views of an entry.
 */
package com.zoho.desk.platform.binder.core.handlers

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

import java.util.ArrayList

interface ZPlatformOnListUIHandler : ZPlatformOnUIHandler {

    fun insertData(data: ArrayList<ZPlatformContentPatternData>)

    fun insertData(data: ArrayList<ZPlatformContentPatternData>, position: Int)

    fun removeData(data: ZPlatformContentPatternData)

    fun removeData(data: List<ZPlatformContentPatternData>)

    fun updateData(data: ZPlatformContentPatternData)

    /**
     * Narrows an update to the given views of the entry rather than the whole entry.
     */
    fun updateData(data: ZPlatformContentPatternData, views: List<ZPlatformViewData>)

    fun updateData(data: ZPlatformContentPatternData, view: ZPlatformViewData)

    fun refresh()

    fun search(query: String?)

    fun insertData(data: ZPlatformContentPatternData)

    fun insertData(data: ZPlatformContentPatternData, position: Int)

    fun enableLoadMore(isEnable: Boolean)

    fun updateData(data: ZPlatformContentPatternData, position: Int)

    fun clearData()

    /**
     * The empty default body makes setExpanded do nothing unless an implementer overrides it.
     */
    fun setExpanded(isExpanded: Boolean, isAnimate: Boolean = false) {}

    fun scrollToPosition(position: Int, isSmooth: Boolean)
}
