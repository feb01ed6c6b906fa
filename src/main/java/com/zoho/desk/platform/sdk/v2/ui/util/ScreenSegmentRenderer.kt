/*
 * Renders one screen segment into a PlatformFragment by one of two paths. A listItem segment on a
 * list screen gets a new ZPlatformRecyclerViewAdapter, stored in fragment.listAdapter, and a
 * RecyclerView in a vertical LinearLayout that replaces the container's views. Any other segment
 * asks the view model which pattern to render. It then hands prepareScreenData a ScreenItemLookup
 * built with that key, which draws the item when the view model invokes it. The result is Unit, or
 * null if listAdapter reads back as null.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ui.classic.applySize
import com.zoho.desk.platform.sdk.ui.classic.applyViewItemStyle
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParams
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.ZPlatformRecyclerViewAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.listview.applyStyle
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewFactory
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformFragment

internal class ScreenSegmentRenderer(private val fragment: PlatformFragment) : (ZPlatformUIProto.ZPScreen, ZPlatformUIProto.ZPSegment) -> Any? {

    override fun invoke(screen: ZPlatformUIProto.ZPScreen, segment: ZPlatformUIProto.ZPSegment): Any? {
        // Both conditions must hold, so a listItem segment on a non-list screen takes the render
        // path further down.
        val isScreenList =
                screen.screenType == ZPlatformUIProtoConstants.ZPScreenType.list && segment.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.listItem

        if (isScreenList) {
            fragment.listAdapter = ZPlatformRecyclerViewAdapter(screen.rUid, fragment.viewModel, ViewFactory.checkAndGetPatternList(segment, fragment.binderProvider), fragment.uiBuilder, true, ListLoadMoreBinder(fragment))

            // The adapter is read back through the fragment property, and if that gives null the
            // method returns null rather than Unit.
            fragment.listAdapter?.let { recyclerViewAdapter ->
                val uIStateViewID: Int = "${screen.rUid}Z_PLATFORM_RECYCLER_VIEW".hashCode()
                val group: ViewGroup = fragment.containerWrapper
                val componentListener = fragment.uiBuilder
                // Replace the container content with a vertical wrapper holding the list
                if (segment.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.listItem) {
                    group.removeAllViews()
                    val wrapper = LinearLayout(group.context)
                    wrapper.orientation = LinearLayout.VERTICAL
                    // The wrapper is sized from the segment's size attribute relative to the
                    // container it joins.
                    wrapper.layoutParams = wrapper.createLayoutParams(segment.segmentSizeAttribute, group)
                    group.addView(wrapper)
                    val recyclerView = RecyclerView(wrapper.context)
                    recyclerView.id = uIStateViewID
                    recyclerView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    recyclerView.applySize(segment.segmentSizeAttribute)
                    recyclerView.applyStyle(segment.style)
                    wrapper.addView(recyclerView)
                    recyclerView.adapter = recyclerViewAdapter
                    wrapper.applyViewItemStyle(componentListener.componentContext, segment.style)
                }
                return Unit
            }
            return null
        }

        // Only a ZPRender.Render result carries a patternKey. Any other result leaves screenKey
        // null, and ScreenItemLookup then passes a null patternKey to findIncludedPatternItem.
        val render = fragment.viewModel.render(ZPRenderUIType.Screen(segment.segmentType.toScreenSegmentType()))

        val screenKey: String? = if (render is ZPRender.Render) {
            render.patternKey
        } else {
            null
        }
        // Nothing is drawn here, because the container source's lookup builds the item view only
        // when the view model calls it with a prepareData callback.
        fragment.viewModel.prepareScreenData(
                ZPScreenDataSource.Container(ScreenItemLookup(fragment, screenKey))
        )

        return Unit
    }
}
