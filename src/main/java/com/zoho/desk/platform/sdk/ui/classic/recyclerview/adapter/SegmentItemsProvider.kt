package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.classic.collectSegmentViewDataForKey

class SegmentItemsProvider(
    val owner: RecyclerDataAdapter,
    val patternData: ZPlatformContentPatternData
) : () -> ArrayList<ZPlatformViewData>? {

    override fun invoke(): ArrayList<ZPlatformViewData>? {
        // Null when the owner has no segment; otherwise the segment's view data for the delegate
        // key goes through segmentDataBinder.
        val segment = owner.segment ?: return null
        val viewDataList = segment.collectSegmentViewDataForKey(owner.config.delegate.key)

        return owner.config.segmentDataBinder.invoke(patternData, viewDataList)
    }
}
