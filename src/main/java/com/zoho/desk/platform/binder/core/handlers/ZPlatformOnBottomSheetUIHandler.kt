package com.zoho.desk.platform.binder.core.handlers

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * UI requests of a bottom-sheet data bridge to its host: the list calls of a list screen plus
 * expanding the sheet.
 */
interface ZPlatformOnBottomSheetUIHandler : ZPlatformOnUIHandler {

    fun refresh()

    fun setExpanded(enabled: Boolean)

    fun insertData(data: ZPlatformContentPatternData)

    fun insertData(data: ArrayList<ZPlatformContentPatternData>)

    fun insertData(data: ZPlatformContentPatternData, insertPosition: Int)

    fun insertData(data: ArrayList<ZPlatformContentPatternData>, insertPosition: Int)

    fun updateData(data: ZPlatformContentPatternData)

    fun updateData(data: ZPlatformContentPatternData, position: Int)

    fun updateData(data: ZPlatformContentPatternData, viewDataList: List<ZPlatformViewData>)

    fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData)

    fun removeData(data: ZPlatformContentPatternData)

    fun removeData(data: List<ZPlatformContentPatternData>)

    fun clearData()

    /**
     * Updates one view of the row uniqueId.
     */
    fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData)

    fun scrollToPosition(position: Int, isSmooth: Boolean)

    fun enableLoadMore(isEnabled: Boolean)
}
