package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.classic.collectSegmentViewDataForKey

class SegmentItemsProvider(
    val owner: RecyclerDataAdapter,
    val patternData: ZPlatformContentPatternData
) : () -> ArrayList<ZPlatformViewData>? {

    override fun invoke(): ArrayList<ZPlatformViewData>? {
        // Null when the owner has no section segment; otherwise the segment's view data goes
        // through the section item binder.
        val segment = owner.sectionSegment ?: return null
        val viewDataList = segment.collectSegmentViewDataForKey(owner.config.onClick.appDataProvider)

        return owner.config.onSectionItem.invoke(patternData, viewDataList)
    }
}
