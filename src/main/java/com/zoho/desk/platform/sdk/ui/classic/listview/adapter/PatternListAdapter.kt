/*
 * Shows list entries through views built from the pattern each entry names, looking the pattern up
 * by its key in a given item. PatternListAdapter runs inside a recycler: each row is an empty
 * vertical LinearLayout, and onBind either rebinds the views it already holds or tears them down
 * and builds the entry's pattern again. ListItemAdapter skips recycling and adds one child per
 * entry straight into a container, keeping its list and the children at the same indexes. Both
 * pass the collected view data through the bridge's bindListItem, and both copy the listener so
 * that pattern actions carry the entry's data.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.applySize
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseRecyclerAdapter
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseViewHolder

/**
 * itemData is the item searched by pattern key on every bind; dataSource and viewType go to the
 * base adapter unchanged.
 */
class PatternListAdapter(
    val itemData: ZPlatformUIProto.ZPItem,
    val zPlatformListDataBridge: ZPlatformListDataBridge,
    val componentListener: ClassicViewConfig, dataSource: BaseRecyclerAdapter.OnLoadMoreListener<ZPlatformContentPatternData>?,
    viewType: Int
) : BaseRecyclerAdapter<Unit, ZPlatformContentPatternData, Unit>(dataSource, viewType) {

    override fun onCreateContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ZPlatformContentPatternData> {
        // The container starts with no children, so the first bind of a new holder always takes
        // the rebuild path in onBind.
        return PatternViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams =
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    gravity = Gravity.NO_GRAVITY
                }
        })
    }

    /**
     * parent is the row's view, and its tag holds the pattern key of the views it currently
     * contains.
     */
    inner class PatternViewHolder(val parent: ViewGroup) :
        BaseViewHolder<ZPlatformContentPatternData>(parent) {

        override fun onBind(data: ZPlatformContentPatternData) {
            // Rebinding in place needs both existing children and a tag equal to the new key; a
            // row left empty because its pattern was not found is rebuilt every time.
            if (parent.childCount > 0) {
                // Same pattern as the views already inflated: only rebind their data
                if ((parent.tag as? String) == data.patternKey) {
                    // The listener is copied again on each bind so that pattern actions from
                    // reused views report this row's data, not the data of their earlier bind.
                    val viewConfig = componentListener.copy(
                        onPatternAction = { action, _ -> componentListener.onPatternAction?.invoke(action, data) },
                        onContentPatternAction = { action, childData -> componentListener.onContentPatternAction?.invoke(action, childData) }
                    )
                    ItemViewFactory.findIncludedItem(
                        itemData,
                        componentListener.appDataProvider,
                        data.patternKey
                    )?.let { included ->
                        val fieldData = ItemViewFactory.collectViewData(included, componentListener.appDataProvider)
                        // bindListItem may return null; the views then still get the new recordId
                        // and listener, but no value is posted.
                        val binding = zPlatformListDataBridge.bindListItem(data, fieldData)
                        fieldData.forEach { fieldData ->
                            val view = ItemViewFactory.findViewByFieldName(parent, fieldData.key)
                            // Views whose tag is not a ZPlatformUILiveData are skipped and keep
                            // whatever they showed before.
                            val uiState = view?.tag as? ZPlatformUILiveData ?: return@forEach
                            uiState.recordId = data.uniqueId
                            uiState.componentListener = viewConfig
                            // Only fields that have a bound entry with the same key get a new
                            // value; other fields keep the old one.
                            if (uiState.postValue != null && binding != null) {
                                binding.find { cd -> cd.key == fieldData.key }?.let { cd ->
                                    uiState.postValue!!.invoke(cd)
                                }
                            }
                        }
                    }
                    // Returning here skips the removeAllViews rebuild below, so the inflated views
                    // are reused.
                    return
                }
            }
            // The tag is set before the lookup, so if no pattern is found the row stays empty but
            // tagged, and the next bind rebuilds it because childCount is 0.
            parent.tag = data.patternKey
            parent.removeAllViews()
            ItemViewFactory.findIncludedItem(itemData, componentListener.appDataProvider, data.patternKey)
                ?.let { included ->
                    parent.applySize(included.itemSizeAttribute)
                    // If this is null, uiData below yields null for every key.
                    val binding = zPlatformListDataBridge.bindListItem(
                        data, ItemViewFactory.collectViewData(
                            included, componentListener.appDataProvider
                        )
                    )
                    ItemViewFactory.addItemView(
                        included,
                        parent,
                        data.uniqueId,
                        uiData = { key -> binding?.firstOrNull { it.key == key } },
                        componentListener = componentListener.copy(onPatternAction = { action, _ -> componentListener.onPatternAction?.invoke(action, data) })
                    )
                }
        }
    }

    // View type of an item is the hash of its pattern key
    override fun getContentViewType(position: Int): Int {
        // position is already an items index (the base adapter takes the header off).
        // Distinct keys with equal hashes share a view type. bind() still compares the full key
        // held in the tag.
        return items[position].patternKey.hashCode()
    }
}

/**
 * Lays the list's items straight into [container] (a chip group), one child view per entry of
 * [currentList], in the same order, so a child's index is its item's position.
 */
internal class ListItemAdapter(
    val container: ViewGroup,
    private val item: ZPlatformUIProto.ZPItem,
    private val listDataBridge: ZPlatformListDataBridge,
    private val componentListener: ClassicViewConfig
) {

    /**
     * addItems and updateItem keep entry i here paired with child i of container; renderItems
     * draws from its argument and leaves this list unchanged.
     */
    val currentList = ArrayList<ZPlatformContentPatternData>()

    /** Rebuilds every child from [list]; a non-negative [position] only rebuilds that entry. */
    fun renderItems(list: List<ZPlatformContentPatternData>, position: Int) {
        // updateItem checks the position against currentList, not against list, so a position
        // outside currentList changes nothing.
        if (position >= 0) {
            updateItem(list[position], position)
            return
        }
        container.removeAllViews()
        // After removeAllViews each index equals the child count, so every view is appended in
        // place and never moved.
        list.forEachIndexed { index, data -> addItemView(data, index) }
    }

    fun addItems(list: List<ZPlatformContentPatternData>, position: Int) {
        // A position past the end appends.
        val start = position.coerceIn(0, currentList.size)
        currentList.addAll(start, list)
        // Views are inserted at start, start+1 and so on, which keeps the new entries in their
        // given order.
        list.forEachIndexed { index, data -> addItemView(data, start + index) }
    }

    fun updateItem(data: ZPlatformContentPatternData, position: Int) {
        // A position outside the current list is ignored.
        if (position !in currentList.indices) return
        currentList[position] = data
        // For example, with 4 children, updating position 1 removes that child, leaving 3; the new
        // view is appended at index 3 and then moved to 1.
        container.removeViewAt(position)
        addItemView(data, position)
    }

    // The entry's pattern (by its pattern key) is built with the view data the bridge binds for it;
    // its pattern actions carry the entry's data.
    private fun addItemView(data: ZPlatformContentPatternData, index: Int) {
        // If no pattern matches the key, no child is added.
        val included = ItemViewFactory.findIncludedItem(item, componentListener.appDataProvider, data.patternKey) ?: return
        val viewData = ItemViewFactory.collectViewData(included, componentListener.appDataProvider)
        // When the bridge returns null, the unbound collected view data is used instead of leaving
        // every field empty.
        val boundData = listDataBridge.bindListItem(data, viewData) ?: viewData
        val config = componentListener.copy(onPatternAction = { action, _ -> componentListener.onPatternAction?.invoke(action, data) })
        // The child count before the add shows whether the factory appended a view.
        val before = container.childCount
        ItemViewFactory.addItemView(included, container, data.uniqueId, { key -> boundData.firstOrNull { it.key == key } }, config)
        // addItemView appends; move the new child to the entry's index.
        if (container.childCount > before && index < before) {
            val child = container.getChildAt(container.childCount - 1)
            container.removeViewAt(container.childCount - 1)
            container.addView(child, index)
        }
    }
}
