/*
 * Renders every list item directly as a child of a plain ViewGroup, with no recycling, and keeps
 * viewHolders index-aligned with the group's children. Building is deferred until the group is
 * attached to a window, and then rebuild creates one segment layout and ListRenderer per item.
 * onNotify applies each ListUpdate in place by adding, removing or moving child views and
 * renderers together. Afterward it re-renders every renderer whose position changed, because each
 * one is rendered with its index. renderedCount holds the number of built items and limits which
 * deletes and inserts are applied.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.get
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.screens.createSegmentLayout
import com.zoho.desk.platform.sdk.util.ListUpdate
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder.ListRenderer
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.ScrollStateView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class ViewHolderContainer<T : ViewGroup>(
    private val viewGroup: T,
    val listView : ZPListView,
    private val patternList: List<ZPlatformUIProto.ZPItem>,
    val componentListener: ComponentListener,
    private val scrollContainer: ScrollStateView?
) {
    val viewHolders = arrayListOf<ListRenderer>()
    /**
     * Item count as of the last rebuild, adjusted by each applied insert and delete.
     */
    private var renderedCount = 0

    init {
        if (ViewCompat.isAttachedToWindow(viewGroup)) {
            rebuild()
        } else {
            viewGroup.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // The listener removes itself so that later attachments do not rebuild
                        // again.
                        viewGroup.removeOnAttachStateChangeListener(this)
                        rebuild()
                    }

                    override fun onViewDetachedFromWindow(v: View) {

                    }
                }
            )
        }
    }

    /**
     * Discards all children and renderers and recreates them from the list view's current count.
     */
    private fun rebuild() {
        viewGroup.removeAllViews()
        viewHolders.clear()
        val count = listView.itemCount
        renderedCount = count
        for (i in 0 until count) {
            val holder = createHolder(i)
            viewHolders.add(holder)
            holder.renderList(i)
        }
    }

    /**
     * Re-renders the renderers in the range so that each one picks up the item now at its index.
     */
    private fun bindRange(positionStart: Int, itemCount: Int) {
        for (i in positionStart until positionStart + itemCount) {
            viewHolders[i].renderList(i)
        }
    }

    fun onNotify(listViewNotifier: ListUpdate) {
        when {
            listViewNotifier == ListUpdate.Empty -> rebuild()
            listViewNotifier is ListUpdate.Delete -> {
                val start = listViewNotifier.positionStart
                val end = start + listViewNotifier.itemCount
                var removed = 0
                // Always removes at start because later views shift down: with start 2, count 3
                // and renderedCount 6, index 2 is removed three times, renderedCount becomes 3,
                // and bindRange(2, 1) re-renders the item formerly at index 5.
                for (i in start until end) {
                    if (i < renderedCount) {
                        removed++
                        // following items shift down after each removal
                        viewGroup.removeViewAt(start)
                        viewHolders.removeAt(start)
                    }
                }
                renderedCount -= removed
                bindRange(start, renderedCount - start)
            }

            listViewNotifier is ListUpdate.Insert -> {
                val start = listViewNotifier.positionStart
                val count = listViewNotifier.itemCount
                // Inserts beyond the built range are ignored. With start 1, count 2 and
                // renderedCount 4, renderers are created at 1 and 2, renderedCount becomes 6, and
                // indices 3 to 5 are re-rendered.
                if (start in 0..renderedCount) {
                    renderedCount += count
                    val end = start + count
                    for (i in start until end) {
                        val holder = createHolder(i)
                        // createHolder already placed the view at child index i, so this keeps the
                        // renderer list aligned with it.
                        viewHolders.add(i, holder)
                        holder.renderList(i)
                    }
                    val last = end - 1
                    bindRange(last + 1, renderedCount - last - 1)
                }
            }

            listViewNotifier is ListUpdate.Move -> {
                val from = listViewNotifier.fromPosition
                val to = listViewNotifier.toPosition
                // The view and its renderer move together, and every index between from and to
                // inclusive is re-rendered; moving 5 to 2 re-renders 2 through 5.
                val view = viewGroup[from]
                viewGroup.removeView(view)
                viewGroup.addView(view, to)
                viewHolders.add(to, viewHolders.removeAt(from))
                bindRange(minOf(from, to), maxOf(from, to) - minOf(from, to) + 1)
            }

            listViewNotifier is ListUpdate.Update -> {
                bindRange(listViewNotifier.positionStart, listViewNotifier.itemCount)
            }

            // Scrolls the container to the selected child's offset, and does nothing when there is
            // no scroll container.
            listViewNotifier is ListUpdate.Select -> {
                scrollContainer?.let {
                    val child = viewGroup.getChildAt(listViewNotifier.position)
                    it.scrollTo(child.x.toInt(), child.y.toInt())
                }
            }
        }
    }

    // Adds a new segment layout at the given position (or at the end) and wraps it in a renderer
    private fun createHolder(position: Int): ListRenderer {
        val layout = createSegmentLayout(viewGroup.context)
        // A position equal to or past the child count appends the layout, for example when
        // building the list in order during rebuild.
        if (position in 0..<viewGroup.childCount) {
            viewGroup.addView(layout, position)
        } else {
            viewGroup.addView(layout)
        }
        return ListRenderer(layout, listView, patternList, componentListener)
    }
}
