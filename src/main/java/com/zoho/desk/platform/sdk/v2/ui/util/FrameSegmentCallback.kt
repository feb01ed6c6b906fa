package com.zoho.desk.platform.sdk.v2.ui.util

import android.widget.FrameLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment

/**
 * The segment rendering as a standalone callback. The pattern key is fixed at construction, and
 * each call redraws the layout from scratch.
 */
class FrameSegmentCallback(
    private val layout: FrameLayout,
    private val segment: ZPSegment,
    private val fragment: ZPlatformScreenFragment,
    private val patternKey: String?
) : ((ZPViewData) -> Unit) -> Unit {
    override fun invoke(prepareData: (ZPViewData) -> Unit) {
        layout.renderSegment(
            segment,
            prepareData,
            fragment.componentUtil,
            patternKey
        )
    }
}
