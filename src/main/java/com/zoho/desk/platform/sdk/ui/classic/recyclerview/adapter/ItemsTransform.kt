package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class ItemsTransform(
    val owner: RecyclerDataAdapter,
    val patternData: ZPlatformContentPatternData
) : (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {

    /**
     * Returns null when the config has no itemsDataBinder; otherwise returns that binder's output
     * for this pattern.
     */
    override fun invoke(itemsData: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? =
        owner.config.itemsDataBinder?.invoke(patternData, itemsData)
}
