/*
 * Renders a detail segment into a view group and restores a scroll view's saved vertical offset.
 * renderDetailSegment clears the target, adds a vertical LinearLayout sized from the segment, and
 * fills it with the segment's included pattern item using view data returned by getDetailItems.
 * restoreSavedScrollPosition hides the scroll view when it has an offset to restore, waits for a
 * global layout, scrolls to that offset, and then makes the view visible again.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.addItemView
import com.zoho.desk.platform.sdk.ui.classic.collectViewData
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.customviews.ClassicScrollView
import com.zoho.desk.platform.sdk.ui.classic.findIncludedPatternItem
import com.zoho.desk.platform.sdk.ui.util.positiveIntOrNull
import com.zoho.desk.platform.sdk.view.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun ViewGroup.renderDetailSegment(
    containerSegment: ZPlatformUIProto.ZPSegment,
    headerData: ZPlatformContentPatternData,
    detailAdapterData: DetailAdapterData,
    isTemplatePattern: Boolean
) {
    val parent = LinearLayout(context)
    parent.orientation = LinearLayout.VERTICAL
    parent.layoutParams = parent.createLayoutParams(containerSegment.segmentSizeAttribute, null)
    removeAllViews()
    // Template patterns host the detail inside their content wrapper instead of the view itself
    val parentView = if (isTemplatePattern) findViewById<ViewGroup>(R.id.z_platform_content_wrapper) else this
    parentView.addView(parent)
    val item = containerSegment.findIncludedPatternItem(
        detailAdapterData.componentListener.appDataProvider
    )
    // Without an included pattern item only the empty layout remains; otherwise each view gets its
    // data by key lookup in the getDetailItems result, or null when that list is null or lacks the
    // key.
    item?.let { item ->
        val includedPatternViewData = item.collectViewData(detailAdapterData.componentListener.appDataProvider)
        val data = detailAdapterData.getDetailItems.invoke(headerData, includedPatternViewData)
        item.addItemView(parent,
            headerData.uniqueId,
            { key -> data?.find { it.key == key } },
            detailAdapterData.componentListener
        )
    }
}

internal fun ClassicScrollView.restoreSavedScrollPosition() {
    val savedBundle = savedInstanceBundle ?: return
    // Returns early, leaving visibility untouched, when no bundle is saved or positiveIntOrNull
    // yields null for the stored offset.
    val savedScrollY = savedBundle.getInt(key, 0).positiveIntOrNull()?.toInt() ?: return
    // Hide until the saved position is restored to avoid a visible jump
    if (visibility == View.VISIBLE && savedScrollY != 0)
        visibility = View.INVISIBLE

    val currentObserver = viewTreeObserver
    // The listener removes itself on its first call; the scroll is launched on the main
    // dispatcher, so it runs after the layout pass that triggered it.
    currentObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val listener = this
            CoroutineScope(Dispatchers.Main).launch {
                scrollTo(0, savedScrollY)
                // The observer captured earlier may no longer be alive, in which case the view's
                // current observer is used to remove the listener.
                if (currentObserver.isAlive) {
                    currentObserver.removeOnGlobalLayoutListener(listener)
                } else {
                    viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
                // Visibility is restored after the scroll; a view set to GONE is left unchanged.
                if (visibility == View.INVISIBLE) {
                    visibility = View.VISIBLE
                }
            }
        }
    })
}
