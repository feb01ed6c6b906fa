/*
 * Connects a list view to a RecyclerView, turning each position's rendered pattern key into a view
 * type and a matching ZPItem. notifyListView turns each ListUpdate into the matching adapter
 * notification or scroll. Except for Select, it hands the change to a pending diff result when one
 * is set. Load-more completion also resets the loading state and the auto-load flag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter

import android.annotation.SuppressLint

import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.util.runOnMainCoroutineScope
import com.zoho.desk.platform.sdk.util.ListUpdate
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewFactory

internal class ZPlatformRecyclerViewAdapter(
    identifier: String,
    listView: ZPListView,
    val patternList: List<ZPItem>,
    val componentListener: ComponentListener,
    val fixedSize: Boolean,
    onLoadMore: (Int) -> Unit
) : LoadMoreListAdapter(listView, identifier, onLoadMore) {

    /**
     * A key's index in this list serves as the view type returned by getItemType and read back by
     * getItemAt.
     */
    val patternKeys = patternList.map { it.key }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyListView(listViewNotifier: ListUpdate) {
        // When the list is not fixed-size, the cache grows to the current item count so built rows
        // can be reused rather than rebound.
        if (!fixedSize) {
            recyclerView?.setItemViewCacheSize(itemCount)
        }
        // A pending diff result is dispatched when present; otherwise the change is notified on the main thread.
        when (listViewNotifier) {
            is ListUpdate.Empty -> {
                diffConfig?.dispatchUpdatesTo(this) ?: runOnMainCoroutineScope { notifyDataSetChanged() }
            }

            is ListUpdate.Insert -> {
                diffConfig?.dispatchUpdatesTo(this) ?: runOnMainCoroutineScope {
                    notifyItemRangeInserted(
                        listViewNotifier.positionStart, listViewNotifier.itemCount
                    )
                }
            }

            is ListUpdate.Delete -> {
                diffConfig?.dispatchUpdatesTo(this) ?: runOnMainCoroutineScope {
                    notifyItemRangeRemoved(
                        listViewNotifier.positionStart, listViewNotifier.itemCount
                    )
                }
            }

            is ListUpdate.Move -> {
                diffConfig?.dispatchUpdatesTo(this) ?: runOnMainCoroutineScope {
                    notifyItemMoved(
                        listViewNotifier.fromPosition, listViewNotifier.toPosition
                    )
                }
            }

            is ListUpdate.Update -> {
                diffConfig?.dispatchUpdatesTo(this) ?: runOnMainCoroutineScope {
                    notifyItemRangeChanged(
                        listViewNotifier.positionStart, listViewNotifier.itemCount
                    )
                }
            }

            is ListUpdate.OnLoadMoreComplete -> {
                runOnMainCoroutineScope {
                    // The autoLoad flag follows the update, so further load-more calls depend on
                    // whether more data was reported.
                    autoLoad = listViewNotifier.isLoadMore
                    if (loading) setLoading(
                        false
                    )
                    // Starts at the adapter's itemCount and spans the gap to listView.itemCount;
                    // for example, 20 and 30 insert 10 rows at position 20.
                    notifyItemRangeInserted(
                        itemCount, listView.itemCount - itemCount,
                    )
                }
            }

            is ListUpdate.Select -> runOnMainCoroutineScope {
                // smoothScroll chooses an animated scroll, while otherwise the list jumps straight
                // to the position.
                if (listViewNotifier.smoothScroll) {
                    recyclerView?.smoothScrollToPosition(
                        listViewNotifier.position
                    )
                } else {
                    recyclerView?.scrollToPosition(
                        listViewNotifier.position
                    )
                }
            }

        }
    }

    fun getItemAt(position: Int): ZPItem? {
        val itemType = getItemType(position)
        // A type outside the key list, such as -1, leaves the key null before the lookup.
        val patternKey = if (itemType >= 0 && itemType < patternKeys.size) {
            patternKeys[itemType]
        } else {
            null
        }
        return ViewFactory.findItemByKey(
            patternList, componentListener.componentContext.appDataProvider, patternKey
        )
    }

    /**
     * Asks the list view to render the position; a non-Render result or an unknown key yields -1.
     */
    override fun getItemType(position: Int): Int {
        (listView.render(ZPRenderUIType.List(position)) as? ZPRender.Render)?.let {
            if(patternKeys.contains(it.patternKey)) {
                // With keys [a, b] and rendered key b this returns 1; for duplicate keys, indexOf
                // gives the first match.
                return patternKeys.indexOf(it.patternKey)
            } else {
                return -1
            }
        }
        return -1
    }

}
