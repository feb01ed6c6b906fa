/*
 * Builds segment views from a proto segment description. bindSegmentItem fills the receiver itself
 * with the included pattern item for one pattern, while populateSegment clears the receiver and
 * inserts a fresh vertical layout holding the segment's item. Both resolve the item through
 * ItemViewFactory and give it a key lookup that returns the first view data whose key matches.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.applyHeight
import com.zoho.desk.platform.sdk.ui.classic.applyMinHeight
import com.zoho.desk.platform.sdk.ui.classic.applyPaddingOnly
import com.zoho.desk.platform.sdk.ui.classic.bindActions
import com.zoho.desk.platform.sdk.ui.classic.bindFieldTag
import com.zoho.desk.platform.sdk.ui.classic.customviews.ClassicCustomView

fun ViewGroup.bindSegmentItem(
    segmentData: ZPlatformUIProto.ZPSegment,
    data: ZPlatformPatternData,
    getItems: (String) -> ArrayList<ZPlatformViewData>?,
    componentListener: ClassicViewConfig
) {
    // A null pattern key is looked up as an empty string; if no list comes back, every key lookup
    // below yields null.
    val items = getItems(data.patternKey.orEmpty())
    // Content actions keep the child's own data but are still sent through the listener's
    // onPatternAction.
    val callback = componentListener.copy(
        // Pattern actions are always reported with the segment's own pattern data
        onPatternAction = { action, _ ->
            componentListener.onPatternAction?.invoke(action, data)
        },
        onContentPatternAction = { action, childData ->
            componentListener.onPatternAction?.invoke(action, childData)
        },
    )
    // When no included item is found, nothing is added or resized, yet the field tag and actions
    // below are still bound.
    ItemViewFactory.findIncludedPatternItem(
        segmentData, componentListener.appDataProvider,
        data.patternKey
    )?.let { item ->
        layoutParams = applyHeight(item.itemSizeAttribute)
        applyMinHeight(item.itemSizeAttribute)
        ItemViewFactory.addItemView(item, this, data.uniqueId, { key -> items?.firstOrNull { it.key == key } }, callback
        )
    }
    bindFieldTag(
        "${data.patternKey}ZPlatformStaticItemHolder", callback, data.uniqueId
    )
    bindActions(segmentData.actionsList)
}
fun ViewGroup.populateSegment(
    segment: ZPlatformUIProto.ZPSegment?,
    getItems: () -> ArrayList<ZPlatformViewData>?,
    componentListener: ClassicViewConfig
) {
    // A null segment returns early and leaves the existing children in place.
    segment ?: return
    // Clearing first means repeated calls replace the segment instead of stacking copies.
    removeAllViews()

    val segmentLayout = createSegmentLayout(context).apply {
        applyPaddingOnly(segment.segmentSizeAttribute)
    }
    val items = getItems()
    ItemViewFactory.findIncludedPatternItem(
        segment, componentListener.appDataProvider, null
    )?.let { item ->
        ItemViewFactory.addItemView(item, segmentLayout, { key -> items?.firstOrNull { it.key == key } }, componentListener)
    }
    // Index 0 puts the segment ahead of any view added to the receiver afterwards.
    addView(segmentLayout, 0)
}

fun createSegmentLayout(context: Context): ClassicCustomView {
    return ClassicCustomView(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.NO_GRAVITY
        }
    }
}
