/*
 * Base adapter that puts an optional header at position 0, then the item list, then an optional
 * loader row last, and maps adapter positions to item indices. Each list edit first builds a
 * DiffUtil result against a copy when a ZPlatformDiffUtil is set. It then changes items and sends
 * the result through headerOffsetUpdates, or falls back to plain notify calls. Paging runs from a
 * scroll listener added on attach: near the end it shows the loader and asks OnLoadMoreListener
 * for the next page, and addItems later hides the loader and updates hasMore. RecyclerDataAdapter
 * builds on it, drawing each item as a swipeable segment row.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.collectSegmentViewDataForKey
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.StateRegistry
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.SyncItem
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.SyncStateListener
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.bindSegment
import com.zoho.desk.platform.sdk.ui.classic.screens.bindSegmentItem
import com.zoho.desk.platform.sdk.ui.classic.screens.createSegmentLayout
import com.zoho.desk.platform.sdk.ui.classic.screens.populateSegment

/**
 * notifyDataSetChanged runs when no diffUtil is set, in clearItems, and for inserts at index 0
 * that have no diff.
 */
@SuppressLint("NotifyDataSetChanged")
abstract class BaseRecyclerAdapter<H, T, F>() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds content items only; header and loader rows are not in it. Editing it directly skips
     * the notify calls that the methods below make.
     */
    var items: ArrayList<T> = ArrayList()
    /**
     * Passed to the header holder's bind; BaseViewHolder skips onBind for null, so a null value
     * leaves the header unbound.
     */
    var headerData: H? = null
    /**
     * setLoaderVisible changes this only after notifying, so the positions it notifies are worked
     * out from the old state.
     */
    var loaderVisible: Boolean = false

    /** Defines if the header should be included in the collection. */
    var hasHeader: Boolean = false

    /** When `false`, the loader is disabled entirely and never shown. */
    var loaderEnabled: Boolean = true

    /**
     * Recomputed by addItems; once it is false the scroll listener stops asking for more.
     */
    var hasMore: Boolean = true

    /**
     * A page shorter than this ends paging; with 0, every page keeps hasMore true.
     */
    var pageSize: Int = 0

    var loadMoreListener: OnLoadMoreListener<T>? = null
    /**
     * Used twice in onScrolled: no load is asked for while fewer than this many items exist, and a
     * load starts once the remaining rows fall within this many positions past the first visible
     * one.
     */
    var loadMoreThreshold = 10

    /**
     * When null, every edit uses direct notify calls instead of a computed diff.
     */
    var diffUtil: ZPlatformDiffUtil? = null

    /**
     * Remembers the listener added to each RecyclerView so that detaching removes that same
     * instance.
     */
    private val scrollListeners = HashMap<RecyclerView, RecyclerView.OnScrollListener>()

    /**
     * The scroll listener is registered only in onAttachedToRecyclerView, so a listener set after
     * attaching is never polled.
     */
    constructor(listener: OnLoadMoreListener<T>?, pageSize: Int) : this() {
        this.loadMoreListener = listener
        this.pageSize = pageSize
    }

    /**
     * Must return a holder whenever hasHeader is true, or onCreateViewHolder throws.
     */
    open fun onCreateHeaderViewHolder(parent: ViewGroup): BaseViewHolder<H>? {
        return null
    }

    /**
     * Must return a holder whenever the loader can show, or onCreateViewHolder throws.
     */
    open fun onCreateLoaderViewHolder(parent: ViewGroup): BaseViewHolder<Boolean>? {
        return null
    }

    /**
     * viewType is whatever getContentViewType returned for the item.
     */
    abstract fun onCreateContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<T>

    /**
     * The loader row counts only when both loader flags are true. Example: a header, 3 items and a
     * visible loader give 5.
     */
    override fun getItemCount(): Int {
        var size = items.size

        if (hasHeader) size += 1

        if (loaderEnabled && loaderVisible) size += 1

        return size
    }

    /**
     * Takes an adapter position, so with a header, position 1 maps to items[0]. The header or
     * loader position gives an index outside items and throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): T {
        val index = if (hasHeader) position - 1 else position
        return items[index]
    }

    fun clearItems() {
        items.clear()
        // Refreshes the whole list even when a diffUtil is set.
        notifyDataSetChanged()
    }

    fun replaceItems(data: ArrayList<T>) {
        // The diff is built while items still holds the old contents; the callback takes its sizes
        // from both lists.
        val diffResult = calculateDiff(items, data)
        items.clear()
        items.addAll(data)
        // Without a diffUtil the whole list refreshes.
        diffResult?.dispatchUpdatesTo(headerOffsetUpdates) ?: notifyDataSetChanged()
    }

    fun addItem(item: T, index: Int) {
        val selectedIndex: Int
        val newList = ArrayList<T>()
        newList.addAll(items)
        // An index past the end appends: with 4 items, index 9 adds at 4.
        if (index > newList.size) {
            newList.add(item)
        } else {
            newList.add(index, item)
        }
        val diffResult: DiffUtil.DiffResult? = calculateDiff(items, newList)
        // The real list is clamped the same way, and selectedIndex keeps the index actually used
        // for the fallback notify, shifted by one when there is a header.
        if (index > items.size) {
            selectedIndex = items.size
            items.add(item)
        } else {
            items.add(index, item)
            selectedIndex = index
        }
        if (diffResult != null) {
            diffResult.dispatchUpdatesTo(headerOffsetUpdates)
        } else {
            notifyItemInserted(selectedIndex + if (hasHeader) 1 else 0)
        }
    }

    fun addItems(dataList: ArrayList<T>, index: Int = items.size) {
        val newList = ArrayList<T>()
        newList.addAll(items)
        // index must lie in 0..items.size, or addAll throws before anything changes.
        newList.addAll(index, dataList)

        val diffResult: DiffUtil.DiffResult? = calculateDiff(items, newList)

        // Example: a pageSize of 20 with 12 new items gives hasMore false, so scrolling stops
        // asking for pages.
        hasMore = dataList.size >= pageSize
        // The loader is removed before the insert notifications, while items still has its old
        // size, so its removal position matches the old layout.
        if (loaderVisible) {
            setLoaderVisible(false)
        }
        items.addAll(index, dataList)

        if (diffResult != null) {
            diffResult.dispatchUpdatesTo(headerOffsetUpdates)
        } else {
            // An insert at the top with no diff refreshes everything instead of sending a range
            // notify.
            if (index == 0) {
                notifyDataSetChanged()
                return
            }
            // Example: with a header, index 5 and 3 items notify positions 6 to 8.
            notifyItemRangeInserted(index + if (hasHeader) 1 else 0, dataList.size)
        }
    }

    /**
     * position is an item index, not an adapter position; the header offset is added only when
     * notifying.
     */
    fun removeItem(position: Int) {
        val newList = ArrayList<T>()
        newList.addAll(items)
        newList.removeAt(position)

        val diffResult: DiffUtil.DiffResult? = calculateDiff(items, newList)

        items.removeAt(position)
        diffResult?.dispatchUpdatesTo(headerOffsetUpdates) ?: notifyItemRemoved(position + if (hasHeader) 1 else 0)
    }

    fun setItem(item: T, position: Int) {
        val newList = ArrayList<T>()
        newList.addAll(items)

        val diffResult: DiffUtil.DiffResult? = calculateDiff(items, newList)

        // Replaces in place; the fallback notify covers one row, at position + 1 when there is a
        // header.
        items[position] = item

        if (diffResult != null) {
            diffResult.dispatchUpdatesTo(headerOffsetUpdates)
        } else {
            notifyItemChanged(position + if (hasHeader) 1 else 0)
        }
    }

    /**
     * While the loader shows, this is the loader's position.
     */
    private fun getLastPosition() = itemCount - 1

    /**
     * Updates the visibility of the loader item in the list.
     *
     * @param visible `true` to show the loader at the end of the list,
     * `false` to hide it.
     *
     */
    @JvmName("updateLoaderVisible")
    fun setLoaderVisible(visible: Boolean) {
        // When loaderEnabled is false, only the flag changes: nothing is notified and the counts
        // are unaffected.
        if (loaderEnabled) {
            if (visible) {
                // itemCount does not yet include the loader, so it equals the loader's new
                // position; with a header and 5 items the loader is inserted at 6.
                notifyItemInserted(itemCount)
            } else {
                // getLastPosition still counts the loader here, so it is removed from its own
                // position.
                notifyItemRemoved(getLastPosition())
            }
        }
        this.loaderVisible = visible
    }

    companion object {
        /**
         * The header always sits at adapter position 0.
         */
        private const val BASE_INDEX = 0
    }

    /**
     * Codes: 1 is the header and 3 is the loader; any other position asks getContentViewType with
     * the header offset removed, so with a header, position 3 asks for item index 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // header
            position == BASE_INDEX && hasHeader -> {
                1
            }

            // loader
            loaderEnabled && loaderVisible && position == getLastPosition() -> {
                3
            }

            else -> {
                val index = if (hasHeader) position - 1 else position
                getContentViewType(index)
            }
        }
    }

    /**
     * Codes 1, 3 and 4 are taken here, so getContentViewType must not return them, or content rows
     * would be built as header, footer or loader.
     */
    @Throws(Exception::class)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // header
            1 -> {
                onCreateHeaderViewHolder(parent)
                    ?: throw Exception("onCreateHeaderViewHolder must not return null when isHeaderEnabled is 'true'")
            }

            // footer
            4 -> {
                // This class has no footer factory, so type 4 always throws; getItemViewType never
                // returns it.
                throw Exception("onCreateFooterViewHolder must not return null when isFooterEnabled is 'true'")
            }

            // loader
            3 -> {
                onCreateLoaderViewHolder(parent)
                    ?: throw Exception("onCreateLoaderViewHolder must not return null when isLoaderEnabled is 'true'")
            }

            else -> {
                onCreateContentViewHolder(parent, viewType)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Every holder created above is a BaseViewHolder, and this cast relies on that.
        @Suppress("UNCHECKED_CAST") val holder = holder as BaseViewHolder<Any?>
        when (viewType) {
            // header
            1 -> {
                holder.bind(headerData)
            }

            // footer
            4 -> {
                // BaseViewHolder.bind skips onBind for null, so this only clears the holder's
                // data.
                holder.bind(null)
            }

            // loader
            3 -> {
                // A non-null value, so onBind runs.
                holder.bind(true)
            }

            else -> {
                val index = if (hasHeader) position - 1 else position
                holder.bind(items[index])
            }
        }
    }

    /**
     * Receives an item index, not an adapter position.
     */
    abstract fun getContentViewType(position: Int): Int

    /** Diff updates count the items only; the header row comes before them. */
    private val headerOffsetUpdates = object : ListUpdateCallback {
        // A getter, so the offset follows hasHeader at the moment of dispatch.
        private val offset get() = if (hasHeader) 1 else 0
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + offset, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + offset, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + offset, toPosition + offset)
        override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + offset, count, payload)
    }

    private fun <T> calculateDiff(
        oldList: List<T>,
        newList: List<T>
    ): DiffUtil.DiffResult? {
        // Returns null when no diffUtil is set, which tells callers to use plain notify calls.
        return diffUtil?.let { diffUtil ->
            DiffUtil.calculateDiff(DiffCallback(oldList, newList, diffUtil))
        }
    }

    /**
     * Only the sizes come from the lists; the item and content checks pass just the two positions
     * to the ZPlatformDiffUtil, which must resolve them itself.
     */
    class DiffCallback<T>(
        private val oldList: List<T>,
        private val newList: List<T>,
        private val util: ZPlatformDiffUtil
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(
            oldItemPosition: Int, newItemPosition: Int
        ): Boolean = util.isItemSame(oldItemPosition, newItemPosition)


        override fun areContentsTheSame(
            oldItemPosition: Int, newItemPosition: Int
        ): Boolean = util.isContentSame(oldItemPosition, newItemPosition)


        /**
         * A non-null payload goes with every change, so onChanged receives Unit rather than null.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = Unit
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // With no load-more listener, no scroll listener is added.
        val loadMoreListener = loadMoreListener ?: return

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Returns early when scrolling up, while a page loads, before loadMoreThreshold
                // items exist, or after the last page.
                if (dy < 0 || loaderVisible || items.size < loadMoreThreshold || !hasMore) {
                    return
                }

                val childCount = recyclerView.childCount
                val itemCount = itemCount
                // The layout manager must be a LinearLayoutManager, or this cast throws.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                val index = if (hasHeader) 1 else 0
                // The guard above means loaderVisible is false here, so lastIndex equals the
                // header count and newIndex equals items.size.
                val lastIndex = if (loaderEnabled && loaderVisible) index + 1 else index
                // Example: a header and 30 items give itemCount 31 and newIndex 30, and the
                // listener receives 30 and items[29].
                val newIndex = itemCount - lastIndex

                // Example: 50 rows, 8 attached children, first visible position 35 and a threshold
                // of 10 give 42 <= 45, so a load starts.
                val canLoadMore = itemCount - childCount <= (firstVisibleItem + loadMoreThreshold)
                if (canLoadMore) {
                    // Showing the loader first makes later scroll events return early until
                    // addItems hides it.
                    setLoaderVisible(true)
                    loadMoreListener.onLoadMore(newIndex, items[newIndex - 1])
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        }.also { scrollListeners[recyclerView] = it })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removes only the listener this adapter added to that view.
        scrollListeners.remove(recyclerView)?.let { recyclerView.removeOnScrollListener(it) }
    }


    /**
     * position is the item index where the next page goes, and itemData is the current last item.
     */
    fun interface OnLoadMoreListener<T> {
        fun onLoadMore(position: Int, itemData: T?)
    }

}

/**
 * The classic list screen's adapter: an optional list header (headerSegment), then one row per item
 * built from the item segment's pattern for the item's pattern key, with a section header
 * (sectionSegment) above the first item of each section, and the item segment's swipe actions behind
 * the row. A loader row shows while the next page loads.
 */
class RecyclerDataAdapter(
    val headerSegment: ZPlatformUIProto.ZPSegment?,
    val itemSegment: ZPlatformUIProto.ZPSegment,
    val sectionSegment: ZPlatformUIProto.ZPSegment?,
    val config: AdapterData
) : BaseRecyclerAdapter<Unit, ZPlatformContentPatternData, Unit>(config.loadMoreCallBack, config.loadMoreOffset) {

    /** The bind hooks (list item, section header, list header), the action listener and the list's paging and style. */
    data class AdapterData(
        val onListItem: (ZPlatformContentPatternData, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
        val onSectionItem: (ZPlatformContentPatternData, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
        val onDynamicItem: (ZPlatformContentPatternData, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
        val onClick: ClassicViewConfig,
        val loadMoreCallBack: OnLoadMoreListener<ZPlatformContentPatternData>?,
        val loadMoreOffset: Int,
        val listStyle: ZPlatformUIProto.ZPListStyle?
    )

    // Keeps one row's swipe actions open at a time.
    private val swipeStates = StateRegistry()

    init {
        /**
         * A header row exists only if the header segment has patterns or an included pattern id.
         */
        hasHeader = headerSegment?.patternsList?.isNotEmpty() == true || headerSegment?.includePatternId?.isNotEmpty() == true
        /**
         * Non-null, so BaseViewHolder.bind runs onBind for the header.
         */
        headerData = Unit
        /**
         * Without a load-more callback the loader never shows and no scroll listener is added.
         */
        loaderEnabled = config.loadMoreCallBack != null
    }

    /**
     * Every row shares view type 0, so any recycled row holder can rebind any item.
     */
    override fun getContentViewType(position: Int): Int = 0

    override fun onCreateHeaderViewHolder(parent: ViewGroup): BaseViewHolder<Unit> {
        val layout = createSegmentLayout(parent.context)
        return object : BaseViewHolder<Unit>(layout) {
            override fun onBind(data: Unit) {
                // With no header segment the row stays empty.
                val segment = headerSegment ?: return
                val headerData = ZPlatformContentPatternData(segment.segmentType.name)
                // View data comes from a lambda that runs the segment's collected view data
                // through onDynamicItem, with pattern data named after the segment type.
                layout.populateSegment(segment, {
                    config.onDynamicItem(headerData, segment.collectSegmentViewDataForKey(config.onClick.appDataProvider))
                }, config.onClick)
            }
        }
    }

    override fun onCreateLoaderViewHolder(parent: ViewGroup): BaseViewHolder<Boolean> {
        val layout = FrameLayout(parent.context).apply {
            // Full width, so the progress bar centres across the list.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            addView(ProgressBar(parent.context), FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        return object : BaseViewHolder<Boolean>(layout) {
            /**
             * The loader needs no data.
             */
            override fun onBind(data: Boolean) = Unit
        }
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ZPlatformContentPatternData> {
        // Each row is a SyncItem with two children: the swipe actions strip and the segment
        // content.
        val row = SyncItem(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
        val actions = LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL }
        val content = createSegmentLayout(parent.context)
        // The actions strip is pinned to the end edge at full row height and added before the
        // content layout.
        row.addView(actions, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END))
        row.addView(content)
        return RowViewHolder(row, actions, content)
    }

    inner class RowViewHolder(
        private val row: SyncItem,
        private val actions: LinearLayout,
        private val content: LinearLayout
    ) : BaseViewHolder<ZPlatformContentPatternData>(row) {

        override fun onBind(data: ZPlatformContentPatternData) {
            val appDataProvider = config.onClick.appDataProvider
            // Swipe actions act on this row's item, then the row closes.
            row.reset(false)
            // Registers the row under the item's uniqueId so that SyncStateListener can reset it
            // when another row changes state.
            swipeStates.items[data.uniqueId] = row
            // A new listener on each bind ties the row's state changes to the current item's key.
            row.listener = SyncStateListener(swipeStates, data.uniqueId, row)
            actions.bindSegment(itemSegment) { action ->
                ActionTapHandler(this@RecyclerDataAdapter, data).invoke(action, data)
                row.reset(true)
            }
            // Rows with no swipe actions cannot be swiped.
            row.swipeEnabled = actions.childCount > 0

            // Recycled rows still hold their old section and item views, so those are cleared
            // first.
            content.removeAllViews()
            // Pattern actions carry the row's item; a child list's actions carry the child's item.
            val listener = config.onClick.copy(
                onPatternAction = ActionClickHandler(this@RecyclerDataAdapter, data),
                onContentPatternAction = ChildActionHandler(this@RecyclerDataAdapter)
            )
            // An identity search that gives -1 when data is not in items; the check below treats
            // that like the first item.
            val index = items.indexOfFirst { it === data }
            val section = data.section
            // Sections A, A, B put section headers above items 0 and 2.
            if (!section.isNullOrEmpty() && sectionSegment != null && (index <= 0 || items[index - 1].section != section)) {
                val sectionLayout = createSegmentLayout(content.context)
                content.addView(sectionLayout)
                // The section's view data comes through SegmentItemsProvider, which passes it to
                // onSectionItem.
                sectionLayout.populateSegment(sectionSegment, SegmentItemsProvider(this@RecyclerDataAdapter, data), listener)
            }
            val itemLayout = createSegmentLayout(content.context)
            content.addView(itemLayout)
            // Per-key view data from itemSegment goes through ItemsTransform to onListItem.
            itemLayout.bindSegmentItem(itemSegment, data, { key ->
                ItemsTransform(this@RecyclerDataAdapter, data).invoke(itemSegment.collectSegmentViewDataForKey(appDataProvider, key))
            }, listener)
        }
    }
}
