/*
 * Replaces this container's children with one RecyclerView wired to the given adapter and layout
 * manager. The layout segment sets its size, falling back to match-parent both ways, and the style
 * segment adds list insets and margins. The callback runs only after the view is attached, so
 * callers receive a list already in the hierarchy.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview

import android.annotation.SuppressLint
import android.widget.LinearLayout
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.applyListInset
import com.zoho.desk.platform.sdk.ui.classic.applyMargins
import com.zoho.desk.platform.sdk.ui.classic.createLinearLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.RecyclerDataAdapter
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard

@SuppressLint("ClickableViewAccessibility")
fun ViewGroup.renderRecyclerView(
    segmentData: ZPlatformUIProto.ZPSegment?,
    styleSegmentData: ZPlatformUIProto.ZPSegment?,
    dataAdapter: RecyclerDataAdapter,
    layoutManager: RecyclerView.LayoutManager,
    onLayoutRendered: (RecyclerView) -> Unit,
    zpsdkScreen: ZPlatformUIProto.ZPScreen
) {
    // Clears any earlier render, so repeated calls leave exactly one list in this container.
    removeAllViews()
    val context = this.context
    RecyclerView(context).apply {
        // The id is derived from the screen's rUid, so the same screen gets the same id on every
        // render.
        id = (zpsdkScreen.rUid + "Z_PLATFORM_RECYCLER_VIEW").hashCode()
        layoutParams = segmentData?.segmentSizeAttribute
            ?.let { createLinearLayoutParams(it) }
            ?: LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        this.layoutManager = layoutManager
        adapter = dataAdapter
        // Hide the keyboard whenever the list is touched, without consuming the event.
        setOnTouchListener { view, _ ->
            view.hideKeyboard()
            false
        }
        styleSegmentData?.style?.listStyle?.listInset?.let {
            if (styleSegmentData.style.listStyle.hasListInset()) {
                // Lets rows scroll through the inset area instead of being clipped at the padding
                // edge.
                clipToPadding = false
            }
            applyListInset(it)
        }
        styleSegmentData?.segmentSizeAttribute?.let { applyMargins(it) }
        this@renderRecyclerView.addView(this)
        onLayoutRendered.invoke(this)
    }
}
