/*
 * Builds segment content into a view group and gives recycler views a touch handler that dismisses
 * the keyboard. renderSegment clears the group and adds one vertical LinearLayout, sized against
 * this group and styled from the segment. It then picks the segment item that matches the app id
 * and pattern key and generates that item's view inside the layout.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.ui.classic.applyViewItemStyle
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParams
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.component.util.createItemView
import com.zoho.desk.platform.sdk.v2.ui.component.util.findItemByKey
import com.zoho.desk.platform.sdk.v2.ui.component.util.getSegmentItems

internal fun ViewGroup.renderSegment(
    segmentData: ZPSegment,
    prepareData:(ZPViewData) -> Unit,
    componentListener: ComponentListener,
    patternKey:String?
) {
    removeAllViews()
    LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = createLayoutParams(segmentData.segmentSizeAttribute, this@renderSegment)
        applyViewItemStyle(componentListener, segmentData.style)
    }.also { layout ->
        addView(layout)
        val appProvider = componentListener.appDataProvider
        // If the segment has no items for this provider or none matches, the group is left holding
        // only the empty, styled LinearLayout.
        val view = segmentData.getSegmentItems(appProvider)?.findItemByKey(appProvider.appId, patternKey)
        view?.let {
            createItemView(ViewGenerationData(layout, it, prepareData, componentListener)) }
    }
}

fun RecyclerView.setOnTouchListenerForHideKeyboard() {
    setOnTouchListener { view, event ->
        performClick()
        // Down and move events are passed to the view's own onTouchEvent and consumed, which hides
        // the keyboard while the user drags. Every other action returns false, so the framework
        // handles it as usual.
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            view.onTouchEvent(event)
            hideKeyboard(false)
            true
        } else {
            false
        }
    }
}
