/*
 * Configures a RecyclerView from a ZPItemStyle: scroll flags, a linear or grid layout manager
 * whose scrolling the style can switch off, list inset padding, and either an overlap spacing
 * decoration or a pager snap helper. Those helpers are remembered in a RecyclerViewProperties
 * object stored in the view's tag. Each call first detaches the helpers left by the previous call,
 * so a style can be reapplied to the same view.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.applyListInset
import com.zoho.desk.platform.sdk.ui.util.booleanOrFalse
import com.zoho.desk.platform.sdk.ui.util.booleanOrTrue
import com.zoho.desk.platform.sdk.ui.util.nonZeroOrNull
import com.zoho.desk.platform.sdk.v2.ui.util.isScrollEnabled

internal fun RecyclerView.applyStyle(style: ZPlatformUIProto.ZPItemStyle) {
    isScrollContainer = style.isScrollEnabled()
    isNestedScrollingEnabled = style.isScrollEnabled()

    // Only an explicit horizontal direction gives a horizontal list; any other value falls back to
    // vertical.
    val orientation =
        if (style.scrollStyle.direction == ZPlatformUIProto.ZPDirection.horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
    // Starts as a linear manager and is a var because the grid branch replaces it. The canScroll
    // overrides keep a list with scrolling disabled from scrolling even when its content
    // overflows.
    var layoutManager: LinearLayoutManager =
        object : LinearLayoutManager(context, orientation, false) {

            override fun canScrollHorizontally(): Boolean {
                return style.isScrollEnabled().booleanOrTrue() && super.canScrollHorizontally()
            }

            override fun canScrollVertically(): Boolean {
                return style.isScrollEnabled() && super.canScrollVertically()
            }
        }

    // Detach helpers left over from a previous style
    val properties = tag as? RecyclerViewProperties
    // Without this, applying a style again would stack a second decoration or snap helper onto the
    // view.
    properties?.apply {
        pagerSnapHelper?.attachToRecyclerView(null)
        overlapItemDecoration?.run { this@applyStyle.removeItemDecoration(this) }
    }

    when (style.listStyle.layoutType) {
        ZPlatformUIProto.ZPListStyle.ZPListLayoutType.grid -> {
            // When nonZeroOrNull gives null, the grid falls back to one column. For example, a
            // gridColumnCount of 3 gives three columns.
            val columnCount = style.listStyle.gridColumnCount.toFloat().nonZeroOrNull()
            layoutManager =
                object : GridLayoutManager(
                        context,
                        columnCount?.toInt() ?: 1,
                        orientation,
                        false
                    ) {
                        override fun canScrollHorizontally(): Boolean {
                            return style.isScrollEnabled() && super.canScrollHorizontally()
                        }

                        override fun canScrollVertically(): Boolean {
                            return style.isScrollEnabled().booleanOrTrue() && super.canScrollVertically()
                        }
                    }
        }
        ZPlatformUIProto.ZPListStyle.ZPListLayoutType.overlap -> {
            // The spacing follows the scroll direction and defaults to horizontal when no scroll
            // style direction is present.
            val spacingDecoration =
                SpacingItemDecoration(style.scrollStyle?.direction ?: ZPlatformUIProto.ZPDirection.horizontal)
            // Reuses the tagged properties object or creates and stores one, so the next call can
            // remove this decoration.
            val recyclerViewProperties =
                (tag as? RecyclerViewProperties) ?: RecyclerViewProperties().also { tag = it }
            recyclerViewProperties.overlapItemDecoration = spacingDecoration
            addItemDecoration(spacingDecoration)
        }
        else -> {}
    }

    this.layoutManager = layoutManager

    // The inset applies only when the style has one. Setting clipToPadding to false lets items
    // scroll into the padded area instead of being cut off at its edge.
    style.listStyle.listInset.takeIf { style.listStyle.hasListInset().booleanOrFalse() }?.apply {
        clipToPadding = false
        applyListInset(this)
    }

    // Paging is skipped for overlap layouts, so one call never attaches both the overlap
    // decoration and a snap helper.
    if (style.listStyle.layoutType != ZPlatformUIProto.ZPListStyle.ZPListLayoutType.overlap && style.scrollStyle.isPagingEnabled) {
        val pagerSnapHelper = PagerSnapHelper()
        val recyclerViewProperties =
            (tag as? RecyclerViewProperties) ?: RecyclerViewProperties().also { tag = it }
        recyclerViewProperties.pagerSnapHelper = pagerSnapHelper
        pagerSnapHelper.attachToRecyclerView(this)
    }
}
