/*
 * Renders a segment into a view group through the TopNavigation screen data source. It asks the
 * fragment's view model how its segment type renders. It then gives the view model a callback that
 * rebuilds the group with renderSegment, so drawing waits until the view model calls that callback
 * with prepareData.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment

internal class TopNavigationSegmentHandler(private val fragment: ZPlatformScreenFragment, private val segmentType: ZPScreenSegmentType) : (ZPSegment, ViewGroup) -> Unit {
    override fun invoke(segment: ZPSegment, layout: ViewGroup) {
        val render = fragment.viewModel.render(ZPRenderUIType.Screen(segmentType))
        // Only a ZPRender.Render answer yields a pattern key; any other answer passes null on to
        // renderSegment.
        val patternKey = if (render is ZPRender.Render) render.patternKey else null
        fragment.viewModel.prepareScreenData(
            ZPScreenDataSource.TopNavigation(
                { prepareData ->
                    layout.renderSegment(
                        segment,
                        prepareData,
                        fragment.componentUtil,
                        patternKey
                    )
                }
            )
        )
    }
}
