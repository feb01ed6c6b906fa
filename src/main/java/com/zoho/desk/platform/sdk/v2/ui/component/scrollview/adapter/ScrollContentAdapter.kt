/*
 * Lays out every row of a ZPListView inside a scroll view without recycling. A wrapper layout is
 * added to the scroll view once. rebuild creates one ListRenderer per item, each with its own
 * segment layout, and renders it at once. Position in viewHolderList matches the item index, which
 * bindRange relies on to re-render existing rows in place.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.scrollview.adapter

import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.screens.createSegmentLayout
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder.ListRenderer
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.ScrollStateView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class ScrollContentAdapter(private val scrollView: ScrollStateView,
                           private val listView: ZPListView,
                           private val patternList: List<ZPlatformUIProto.ZPItem>,
                           private val componentListener : ComponentListener) {

    val contentWrapper : LinearLayout by lazy {
        createSegmentLayout(scrollView.context)
    }
    var itemCount = 0
    val viewHolderList = ArrayList<ListRenderer>()

    init {
        // The wrapper is attached before the first rebuild, so rows are created inside a layout
        // that is already in the scroll view.
        scrollView.addView(contentWrapper)
        rebuild()
    }

    fun rebuild() {
        // Views and holders are cleared together, so child index and holder index stay aligned.
        contentWrapper.removeAllViews()
        itemCount = 0
        viewHolderList.clear()
        itemCount = listView.itemCount
        repeat(itemCount) { index ->
            val viewHolder = createViewHolder(index)
            viewHolderList.add(viewHolder)
            viewHolder.renderList(index)
        }

    }

    fun createViewHolder(index: Int): ListRenderer {
        val view = createSegmentLayout(contentWrapper.context)

        // During rebuild the index always equals childCount, so rows are appended; insertion
        // happens only for an index below the current child count.
        if (index >= 0 && index < contentWrapper.childCount) {
            contentWrapper.addView(view, index)
        } else {
            contentWrapper.addView(view)
        }
        return ListRenderer(view, listView, patternList, componentListener)
    }

    /**
     * startIndex plus count must not exceed viewHolderList.size. For example, start 3 with count 2
     * re-renders rows 3 and 4.
     */
    fun bindRange(startIndex: Int, count: Int) {
        repeat(count) { index ->
            viewHolderList[index + startIndex].renderList(index + startIndex)
        }
    }

}
