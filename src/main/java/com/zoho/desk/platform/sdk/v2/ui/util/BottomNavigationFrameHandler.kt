/*
 * Renders a segment into a frame layout through the bottom navigation data source. It reads the
 * render answer for its segment type from the fragment's view model. It then gives the view model
 * a BottomNavigation source whose callback runs renderSegment, so nothing is drawn until the view
 * model calls that callback with prepareData.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.widget.FrameLayout
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment

internal class BottomNavigationFrameHandler(private val fragment: ZPlatformScreenFragment, private val segmentType: ZPScreenSegmentType) : (ZPSegment, FrameLayout) -> Unit {
    override fun invoke(segment: ZPSegment, layout: FrameLayout) {
        val render = fragment.viewModel.render(ZPRenderUIType.Screen(segmentType))
        // Any render result other than ZPRender.Render leaves the pattern key null, and
        // renderSegment receives that null.
        val patternKey = if (render is ZPRender.Render) render.patternKey else null
        fragment.viewModel.prepareScreenData(
            ZPScreenDataSource.BottomNavigation(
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
