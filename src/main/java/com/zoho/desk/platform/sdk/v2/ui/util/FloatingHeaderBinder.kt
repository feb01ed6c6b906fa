/*
 * Binds a floating-header segment into a frame layout. When invoked, it asks the view model to
 * render the screen for the stored segment type. It then requests floating-header screen data,
 * passing a FrameSegmentCallback that is tied to the frame, the segment and any pattern key.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.widget.FrameLayout
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment

internal class FloatingHeaderBinder (
    private val fragment: ZPlatformScreenFragment,
    private val segmentType: ZPScreenSegmentType
    ) : (ZPlatformUIProto.ZPSegment, FrameLayout) -> Unit {

        override fun invoke(
            segment: ZPlatformUIProto.ZPSegment,
            frameLayout: FrameLayout
        ) {
            val renderEvent = fragment.viewModel.render(
                ZPRenderUIType.Screen(segmentType)
            )
            // Only a ZPRender.Render result carries a pattern key. Any other result gives null,
            // and that null is handed to the callback unchanged.
            val patternKey =
                if (renderEvent is ZPRender.Render) renderEvent.patternKey else null
            fragment.viewModel.prepareScreenData(
                screenDataSource = ZPScreenDataSource.FloatingHeader(
                    FrameSegmentCallback(frameLayout,segment,fragment, patternKey)
                )
            )
        }

}
