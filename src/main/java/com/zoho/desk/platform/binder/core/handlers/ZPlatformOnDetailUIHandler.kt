/*
 * Extends the base UI handler with calls for a detail screen's header items, expansion, scrolling
 * and refresh.
 */
package com.zoho.desk.platform.binder.core.handlers

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import java.util.ArrayList

interface ZPlatformOnDetailUIHandler : ZPlatformOnUIHandler {

    fun updateHeaderItemUI(data: ArrayList<ZPlatformViewData>)

    fun updateHeaderItemUI(item: ZPlatformViewData)

    /**
     * isAnimate defaults to false, so expansion changes are not animated unless asked.
     */
    fun setExpanded(isExpanded: Boolean, isAnimate: Boolean = false)

    fun scrollTo(x: Int, y: Int, isSmooth: Boolean, itemId: String)

    fun refresh()

    /**
     * The empty default body never calls offsetValue, so callers get no value unless an
     * implementer overrides it.
     */
    fun getViewOffsetTop(
        segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
        itemData: ZPlatformViewData? = null,
        offsetValue: (Int) -> Unit
    ) {
    }
}
