/*
 * Receives a resolved item style for a ClassicScrollView and applies it in order: the group item
 * style, then nested scrolling from the scroll style's isScrollEnabled, then an edge-glow colour
 * resolved from the tint id.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyGroupItemStyle
import com.zoho.desk.platform.sdk.ui.classic.customviews.ClassicScrollView
import com.zoho.desk.platform.sdk.ui.classic.setEdgeGlowColor
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.util.nonZeroIntOrNull
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentContext

/**
 * Applies an item style to the scroll view, including scrolling and edge glow tint.
 */
internal class CustomViewStyleLambda(
    private val holder: ClassicScrollView,
    private val item: ZPlatformUIProto.ZPItem,
    private val listener: ClassicViewConfig?,
    private val viewData: ZPlatformViewData?
) : Function1<ZPlatformUIProto.ZPItemStyle, Unit> {
    override fun invoke(itemStyle: ZPlatformUIProto.ZPItemStyle) {
        // The config is widened to ComponentContext, and it is null when no listener was given, so
        // every later lookup goes through safe calls.
        val ctx: ComponentContext? = listener
        holder.applyGroupItemStyle(item, ctx, itemStyle, viewData)
        holder.isNestedScrollingEnabled = itemStyle.scrollStyle.isScrollEnabled
        // resolveColor gets the tint id, the UI manager and the data colour filtered by
        // nonZeroIntOrNull; a null result leaves the edge glow unchanged.
        resolveColor(
            itemStyle.tintColorId,
            ctx?.appDataProvider?.uiManager,
            viewData?.dataColor.nonZeroIntOrNull()
        )?.let {
            holder.setEdgeGlowColor(it.toInt())
        }
    }
}
