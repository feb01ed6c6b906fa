package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class ItemsTransform(
    val owner: RecyclerDataAdapter,
    val patternData: ZPlatformContentPatternData
) : (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {

    /**
     * Returns the list item binder's output for this pattern (null leaves the views unbound).
     */
    override fun invoke(itemsData: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? =
        owner.config.onListItem(patternData, itemsData)
}
