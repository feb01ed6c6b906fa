/*
 * Callable that renders its stored segment into its stored frame layout with renderSegment. It
 * uses the fragment's componentUtil and the pattern key, with the prepareData function it is
 * invoked with.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.widget.FrameLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment

internal class FrameSegmentCallback(
    private val layout: FrameLayout,
    private val segment: ZPSegment,
    private val fragment: ZPlatformScreenFragment,
    private val patternKey: String?
) : ((ZPDataItem) -> Unit) -> Unit {
    override fun invoke(prepareData: (ZPDataItem) -> Unit) {
        layout.renderSegment(
            segment,
            prepareData,
            fragment.componentUtil,
            patternKey
        )
    }
}
