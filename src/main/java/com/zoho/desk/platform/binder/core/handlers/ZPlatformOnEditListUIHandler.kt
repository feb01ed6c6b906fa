package com.zoho.desk.platform.binder.core.handlers

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * UI requests of an edit-list (form) data bridge to its host.
 */
interface ZPlatformOnEditListUIHandler : ZPlatformOnUIHandler {

    fun refresh()

    fun updateData(data: ZPlatformContentPatternData)

    /**
     * Updates one view of the row uniqueId.
     */
    fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData)

    fun updateListItemVisibility(data: ZPlatformContentPatternData, visible: Boolean)

    fun updateListItemVisibility(data: List<ZPlatformContentPatternData>, visible: Boolean)

    fun scrollToPosition(position: Int, smooth: Boolean)

    /**
     * Focuses the view key of the row uniqueId.
     */
    fun requestFocusListItemUI(uniqueId: String, key: String)
}
