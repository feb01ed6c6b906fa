/*
 * Shows a paged RecyclerView list whose rows come from a ZPListView, and adds a loading footer row
 * while more items are being fetched. When the adapter is attached, a scroll listener watches
 * downward scrolling. Once the remaining items fall within loadMoreIntervalCount of the first
 * visible row, it calls setLoading(true) and then onLoadMore with the current item count. The
 * loading flag and loadMoreEnabled together decide whether getItemCount and getItemViewType
 * include the extra footer position. A ZPDiffUtil, when the list view supplies one, is adapted
 * through DiffUtilCallback into a DiffUtil result.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.ZPDiffUtil
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.sdk.ui.classic.screens.createSegmentLayout
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder.BaseListViewHolder
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder.LoadingViewHolder
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder.PatternViewHolder

abstract class LoadMoreListAdapter(
    protected val listView: ZPListView,
    private val identifier: String,
    private val onLoadMore: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected var recyclerView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var loadMoreEnabled: Boolean = true
    protected var autoLoad: Boolean = true

    protected var loading = false
        private set
    val diffUtil: ZPDiffUtil? = listView.getDiffUtil()
    /**
     * Read once at construction; the scroll listener compares against this stored value, not the
     * live list view property.
     */
    private val loadMoreIntervalCount = listView.loadMoreIntervalCount

    /**
     * Stays null when the interval count is zero or less, and then onAttachedToRecyclerView
     * registers no scroll listener, so scrolling never triggers loading.
     */
    private val loadMoreListener by lazy {
        if (listView.loadMoreIntervalCount > 0) {
            object : OnLoadMoreListener {
                override fun onLoadMore(position: Int) {
                    this@LoadMoreListAdapter.onLoadMore(position)
                }
            }
        } else null
    }

    interface OnLoadMoreListener {
        fun onLoadMore(position: Int)
    }

    /**
     * The notify call runs before the flag changes, so itemCount still reflects the old state:
     * with 10 items, turning loading on inserts the footer at position 10, and turning it off
     * removes position 10 from a count of 11.
     */
    fun setLoading(loading: Boolean) {
        when {
            loadMoreEnabled -> when {
                loading -> notifyItemInserted(itemCount)
                else -> notifyItemRemoved(itemCount - 1)
            }
        }
        this.loading = loading
    }

    // -2 is the view type of the loading footer row
    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer only ever occupies the last position, and only while loading is on and
            // load-more is enabled.
            loadMoreEnabled && loading && position == (itemCount - 1) -> -2
            else -> getItemType(position)
        }
    }

    abstract fun getItemType(position: Int): Int

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView

        val loadMore = loadMoreListener ?: return

        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Upward scrolls never trigger a load.
                if (dy < 0) return

                // Skips the check while a load is pending, while the list is shorter than the
                // interval, or when autoLoad is off.
                if (loading || itemCount < loadMoreIntervalCount || !autoLoad) return

                val visibleItemCount = recyclerView.childCount
                val itemCount = itemCount
                // Requires a LinearLayoutManager; any other layout manager makes this cast throw.
                val firstVisibleItemPos = (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()

                // With 50 items, 8 visible children, an interval of 10 and the first visible row
                // at 32, 50 - 8 = 42 <= 32 + 10, so a load starts.
                if (itemCount - visibleItemCount <= (firstVisibleItemPos + loadMoreIntervalCount)) {
                    setLoading(true)
                    // itemCount was captured before setLoading(true), so it is the count without
                    // the footer, which is the position where new items will begin.
                    loadMore.onLoadMore(itemCount)
                }
            }
        }

        scrollListener = onScrollListener
        recyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseListViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == -2 -> {
                LoadingViewHolder(createSegmentLayout(parent.context))
            }
            else -> {
                // Non-footer rows require this adapter to be a ZPlatformRecyclerViewAdapter, since
                // the pattern keys, pattern list and listener come from it.
                val adapter = this as ZPlatformRecyclerViewAdapter
                val patternKeys = adapter.patternKeys
                // A view type outside the key list yields a null pattern key rather than an
                // exception.
                val pKey = patternKeys.getOrNull(viewType)

                PatternViewHolder(
                    identifier,
                    createSegmentLayout(parent.context),
                    listView,
                    adapter.patternList,
                    adapter.componentListener,
                    pKey
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BaseListViewHolder).bind(position, payloads)
    }

    /**
     * Each read runs a full diff calculation again, and the result is null when the list view has
     * no diff util.
     */
    val diffConfig: DiffUtil.DiffResult? get() {
        return diffUtil?.let {
            val cb = DiffUtilCallback(it)
            DiffUtil.calculateDiff(cb)
        }
    }

    override fun getItemCount(): Int {
        return listView.itemCount.let { itemCount ->
            if (loadMoreEnabled && loading) itemCount + 1 else itemCount
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removing the listener stops a detached adapter from still starting loads on that
        // RecyclerView.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = null
        this.recyclerView = null
    }

    class DiffUtilCallback(private val util: ZPDiffUtil) : DiffUtil.Callback() {

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return util.isContentSame(oldItemPosition, newItemPosition)
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return util.isItemSame(oldItemPosition, newItemPosition)
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return util.getChangePayload(oldItemPosition, newItemPosition)
        }

        override fun getNewListSize(): Int {
            return util.getNewListSize()
        }

        override fun getOldListSize(): Int {
            return util.getOldListSize()
        }
    }
}
