/*
 * Shows a list item as a RecyclerView whose rows come from a list data bridge. bindData
 * initializes the bridge, and when the bridge reports success, buildRecyclerView replaces the
 * view's children with a RecyclerView configured from the item's style (linear, grid or
 * overlapping rows). It then attaches a PatternListAdapter and fills it, either from the list
 * carried in the view data or by fetching from the bridge. After that, the bridge edits rows
 * through uiHandler, which maps inserts, removals and updates onto the adapter, and paging fetches
 * append pages through CommentsCallback.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.applyPaddingOnly
import com.zoho.desk.platform.sdk.ui.util.dpToPixels
import com.zoho.desk.platform.sdk.ui.classic.listview.adapter.PatternListAdapter
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseRecyclerAdapter
import com.zoho.desk.platform.sdk.ui.util.booleanOrTrue
import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import kotlinx.coroutines.CoroutineScope

/**
 * The view has only this four-argument constructor, so it is built in code and cannot be inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
class DynamicListView(context: Context, item: ZPlatformUIProto.ZPItem, private val navigationHandler: ZPlatformOnNavigationHandler, componentListener: ClassicViewConfig): BaseListItemView(context, item, componentListener) {

    /**
     * Receives a fetched page of rows from the bridge. The showLoading flag is captured when
     * submitList creates the callback, so each fetch decides for itself whether its page is
     * appended or replaces the list.
     */
    private inner class CommentsCallback(private val showLoading : Boolean): (ArrayList<ZPlatformContentPatternData>) -> Unit {
        override fun invoke(data: ArrayList<ZPlatformContentPatternData>) {
            // A load-more page (fetched with loading shown) is appended; a first load replaces the list.
            if (showLoading) adapter?.addItems(data) else adapter?.replaceItems(data)
        }
    }
    /**
     * Receives a UI state from the bridge for a fetch started by submitList and passes it to
     * renderStateSegment.
     */
    private inner class ArticlesListCallback(private val showLoading : Boolean): (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit {
        override fun invoke(data: ZPlatformUIProtoConstants.ZPUIStateType) {
            renderStateSegment(data)
        }
    }
    /**
     * Null until buildRecyclerView runs, so handler calls made before the first build reach no
     * view.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Created only when listDataBridge exists. Every uiHandler edit goes through it with safe
     * calls, so without a bridge those edits do nothing.
     */
    var adapter: PatternListAdapter? = null
    /**
     * Kept as a property so the companion's buildRecyclerView can read the item's key, style and
     * size attributes.
     */
    val listViewItem: ZPlatformUIProto.ZPItem = item

    /**
     * A getter, so each read creates a new OverlapItemDecoration instance.
     */
    private val itemDecorator: RecyclerView.ItemDecoration get() = OverlapItemDecoration()

    /**
     * Passed to the bridge in bindData. It applies the bridge's list operations to adapter and
     * recyclerView. Segment, permission, toast and UI-state requests are accepted and ignored.
     */
    private val uiHandler = object : ZPlatformOnListUIHandler {
        override fun getSavedInstanceState(): Bundle? = null

        override fun showToast(message: String) {}

        override fun renderSegmentUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) {}

        override fun checkPermissions(permissions: Array<String>) {}

        override fun requestPermissions(permissions: Array<String>) {}

        override fun clearData() { adapter?.clearItems() }

        // Each requested item removes only the first row with the same uniqueId. Items with no
        // matching row are skipped, so removing an already removed row is harmless.
        override fun removeData(data: List<ZPlatformContentPatternData>) {
            data.forEach { item ->
                val index = adapter?.items?.indexOfFirst { listItem -> listItem.uniqueId == item.uniqueId }
                if (index != null && index >= 0) {
                    adapter?.removeItem(index)
                }
            }
        }

        override fun removeData(data: ZPlatformContentPatternData) { removeData(listOf(data)) }

        // The typed callback is cast to take Any? so that it fits the observer pair expected by
        // componentListener. If liveDataObserver is null, nothing is observed.
        override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {
            @Suppress("UNCHECKED_CAST")
            componentListener.liveDataObserver?.invoke(data to (callback as (Any?) -> Unit))
        }

        override fun insertData(data: ZPlatformContentPatternData) {
            // Appends at the end: with 5 rows the new item goes to index 5.
            adapter?.apply { addItem(data, items.size) }
        }

        override fun insertData(data: ZPlatformContentPatternData, i: Int) {
            adapter?.addItem(data, i)
        }

        override fun insertData(data: java.util.ArrayList<ZPlatformContentPatternData>) {
            adapter?.addItems(data)
        }

        override fun insertData(data: java.util.ArrayList<ZPlatformContentPatternData>, i: Int) {
            adapter?.addItems(data, i)
        }

        override fun updateData(data: ZPlatformContentPatternData) {
            // The row is located by uniqueId. If there is no adapter or no matching row, nothing
            // is replaced.
            val index = adapter?.items?.indexOfFirst { listItem -> listItem.uniqueId == data.uniqueId } ?: return
            if (index >= 0) updateData(data, index)
        }

        override fun updateData(data: ZPlatformContentPatternData, i: Int) { adapter?.setItem(data, i) }

        override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData) {
            updateData(data, listOf(viewData))
        }

        // Rather than rebinding the row, each ViewData is posted to the child view whose field
        // name matches its key, through the ZPlatformUILiveData stored in that view's tag.
        override fun updateData(data: ZPlatformContentPatternData, viewDataList: List<ZPlatformViewData>) {
            val currentItic = adapter?.items ?: return
            val index = currentItic.indexOfFirst { it.uniqueId == data.uniqueId }
            if (index < 0) return

            viewDataList.forEach { viewData ->
                val itemView = recyclerView?.findViewHolderForAdapterPosition(index)?.itemView
                val resolvedView= itemView?.let { ItemViewFactory.findViewByFieldName(it, viewData.key) }
                (resolvedView?.tag as? ZPlatformUILiveData)?.postValue?.invoke(viewData)
            }
        }

        override fun scrollToPosition(position: Int, smooth: Boolean) {
            if (smooth) recyclerView?.smoothScrollToPosition(position)
            else recyclerView?.scrollToPosition(position)
        }

        override fun refresh() {
            // Refetches with no query and without the loading flag, so the result replaces every
            // row.
            listDataBridge?.getZPlatformListData({ data ->
                adapter?.replaceItems(data)
            }, { renderStateSegment(it) }, null, false)
        }

        override fun search(query: String?) {
            // Same as refresh, but the query is passed to the bridge, and its result replaces the
            // current rows.
            listDataBridge?.getZPlatformListData({ data ->
                adapter?.replaceItems(data)
            }, { renderStateSegment(it) }, query, false)
        }

        override fun requestFocusItemUI(key: String) {}

        override fun renderUIState(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, isLoadMore: Boolean, key: String?, ) {}

        override fun updateSegmentItemUI(
            segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
            viewData: ZPlatformViewData
        ) {}

        override fun updateSegmentItemUI(
            segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
            viewDataList: List<ZPlatformViewData>
        ) {}

        override fun enableLoadMore(enable: Boolean) {}

        override fun getViewModelScope(): CoroutineScope? = null
    }

    /**
     * The list is built from the bridge's success callback, not here, so it appears only after
     * initialization succeeds. A null viewData stops after the base binding.
     */
    override fun bindData(viewData: ZPlatformViewData?, recordId: String) {
        super.bindData(viewData, recordId)
        viewData ?: return
        listDataBridge?.initialize(null, { buildRecyclerView(this, viewData.listDataValue?.data) }, { uiState -> renderStateSegment(uiState)}, uiHandler, navigationHandler)
    }

    // Shifts every item after the first back by part of its width so that items overlap.
    class OverlapItemDecoration : RecyclerView.ItemDecoration(){
        /**
         * Position 0 keeps its offset, and so does a view with no adapter position (-1). Every
         * later row gets a negative offset: a 40dp-wide pattern at density 2 is 80px, 80 / 2.5 =
         * 32, so the row is pulled 32px onto its neighbour. The right edge is used in RTL and the
         * left edge otherwise.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            if (itemPosition <= 0) return
            val listAdapter = parent.adapter as? PatternListAdapter ?: return
            // The overlap width comes from the included item for this row's pattern key. If that
            // item or a positive width is missing, the row is not shifted.
            val item = ItemViewFactory.findIncludedItem(listAdapter.itemData, listAdapter.componentListener.appDataProvider, listAdapter.items[itemPosition].patternKey)
            val spacing = item?.itemSizeAttribute?.width?.value?.takeIf { it.toFloat() > 0 }?.toFloat() ?:return
            if (ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL) outRect.right = ((spacing.dpToPixels(view.context) / 2.5).toInt()) * -1
            else outRect.left = ((spacing.dpToPixels(view.context) / 2.5).toInt()) * -1
        }
    }

    companion object {
        /**
         * Called each time the bridge initializes successfully. Any earlier RecyclerView is
         * removed first, so rebinding replaces the list instead of stacking a second one.
         */
        fun DynamicListView.buildRecyclerView(listView: DynamicListView, list: ArrayList<ZPlatformContentPatternData>?) {
            listView.removeAllViews()
            val recyclerView = RecyclerView(listView.context)
            // Derived from the item key, so the same key always gives the same view id.
            recyclerView.id = (listView.listViewItem.key + "Z_PLATFORM_RECYCLER_VIEW").hashCode()
            recyclerView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            recyclerView.isScrollContainer = listView.listViewItem.style?.scrollStyle?.isScrollEnabled.booleanOrTrue()
            recyclerView.isNestedScrollingEnabled = listView.listViewItem.style?.scrollStyle?.isScrollEnabled.booleanOrTrue()
            recyclerView.applyPaddingOnly(listView.listViewItem.itemSizeAttribute)
            val dir = listView.listViewItem.style?.scrollStyle?.direction
            val orientation = if (dir == ZPlatformUIProto.ZPDirection.horizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL
            // Linear by default. The when below swaps it for a grid manager or adds the overlap
            // decoration.
            var scrollLayoutManager: LinearLayoutManager = ZPlatformDynamicRecyclerViewSetConfigurationLinearLayoutManager(orientation, listView.listViewItem.style, recyclerView.context)
            when(listView.listViewItem.style?.listStyle?.layoutType) {
                // Grid replaces the linear manager built above. A missing or non-positive column count becomes 1.
                ZPlatformUIProto.ZPListStyle.ZPListLayoutType.grid -> scrollLayoutManager = ZPlatformDynamicRecyclerViewSetConfiguration(listView.listViewItem.style, recyclerView.context, listView.listViewItem.style?.listStyle?.gridColumnCount.numberOrZero().toInt().coerceAtLeast(1))
                ZPlatformUIProto.ZPListStyle.ZPListLayoutType.overlap -> {
                    recyclerView.addItemDecoration(listView.itemDecorator)
                }
                else -> {}
            }
            recyclerView.layoutManager = scrollLayoutManager
            listView.listDataBridge?.let { bridge ->
                val offset = bridge.getLoadMoreOffset()
                // A load-more listener is attached only when the bridge reports a positive offset.
                // Each trigger fetches with showLoading = true, so CommentsCallback appends the
                // page.
                listView.adapter = PatternListAdapter(listView.listViewItem, bridge, listView.createComponentListener(), if (offset > 0) {
                    BaseRecyclerAdapter.OnLoadMoreListener { _, _ ->
                        submitList(listView, showLoading = true)
                    }
                } else null, offset).apply {
                    // The bridge's diff helper is handed to the adapter.
                    this.diffUtil = bridge.getDiffUtil()
                    // The pattern list has no loader row, so paging only flags the load in progress.
                    loaderEnabled = false
                }
                recyclerView.adapter = listView.adapter
            }
            // Stored before submitList runs, so later handler calls that look up view holders find
            // this RecyclerView.
            listView.recyclerView = recyclerView
            listView.addView(recyclerView)
            // An initial list from the view data is shown directly. When it is null, rows are
            // fetched from the bridge and replace the list.
            submitList(listView, list)
        }

        /**
         * A given list is used only when an adapter exists. In every other case a fetch is made
         * with no query.
         */
        private fun submitList(listView: DynamicListView, list: ArrayList<ZPlatformContentPatternData>? = null, showLoading: Boolean = false) {
            if (list != null) {
                listView.adapter?.let { it.replaceItems(list); return }
            }
            listView.listDataBridge?.getZPlatformListData(listView.CommentsCallback(showLoading), listView.ArticlesListCallback(showLoading), null, showLoading)
        }

    }
}

/** A linear layout manager that scrolls only when the item's scroll style allows it. */
private class ZPlatformDynamicRecyclerViewSetConfigurationLinearLayoutManager(orientation: Int, private val style: ZPlatformUIProto.ZPItemStyle?, context: Context) :
    LinearLayoutManager(context, orientation, false) {
    /**
     * Scrolling needs both the style to allow it and a matching orientation, so a vertical manager
     * still never scrolls horizontally.
     */
    override fun canScrollHorizontally() = style?.scrollStyle?.isScrollEnabled.booleanOrTrue() && super.canScrollHorizontally()
    override fun canScrollVertically() = style?.scrollStyle?.isScrollEnabled.booleanOrTrue() && super.canScrollVertically()
}

/** The grid form of the above, with the item's column count. */
private class ZPlatformDynamicRecyclerViewSetConfiguration(private val style: ZPlatformUIProto.ZPItemStyle?, context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    /**
     * The same scroll rule as the linear manager, applied to the grid, whose column count is at
     * least 1.
     */
    override fun canScrollHorizontally() = style?.scrollStyle?.isScrollEnabled.booleanOrTrue() && super.canScrollHorizontally()
    override fun canScrollVertically() = style?.scrollStyle?.isScrollEnabled.booleanOrTrue() && super.canScrollVertically()
}
