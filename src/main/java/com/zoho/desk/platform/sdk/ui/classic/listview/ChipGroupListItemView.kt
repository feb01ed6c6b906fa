/*
 * Shows a list item as a ChipGroup whose children are drawn by a ListItemAdapter, driven by the
 * list data bridge. bindData stores the bridge through the base class, then initializes the bridge
 * with uiHandler. Its success callback builds the chip group and adapter, then loads either the
 * list from the view data or one fetched from the bridge. After that, the bridge changes the chips
 * through uiHandler, which edits the adapter's currentList and its container's children together
 * so that their indexes stay aligned. Failure states from the bridge are drawn by
 * renderStateSegment.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.google.android.material.chip.ChipGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyGroupItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.bindActions
import com.zoho.desk.platform.sdk.ui.classic.bindFieldTag
import com.zoho.desk.platform.sdk.ui.classic.findViewByFieldName
import com.zoho.desk.platform.sdk.ui.classic.findViewByKey
import com.zoho.desk.platform.sdk.ui.classic.requestFocusWithCursor
import com.zoho.desk.platform.sdk.ui.classic.listview.adapter.ListItemAdapter
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenSegmentInflater
import com.zoho.desk.platform.sdk.ui.util.showKeyboard
import kotlinx.coroutines.CoroutineScope

@SuppressLint("ViewConstructor")
class ChipGroupListItemView(
    context: Context,
    item: ZPItem,
    private val navigationHandler: ZPlatformOnNavigationHandler,
    componentListener: ClassicViewConfig
) : BaseListItemView(context, item, componentListener) {

    /**
     * Replaced each time buildChipGroup runs.
     */
    private var chipGroup: ChipGroup? = null

    /**
     * Created in buildChipGroup only when a bridge is present; while it is null, setData's
     * rendering and every handler update do nothing.
     */
    private var adapter: ListItemAdapter? = null

    /**
     * With a non-null list and an adapter, the adapter's list is replaced and redrawn at once, and
     * the bridge is not called.
     */
    fun setData(list: ArrayList<ZPlatformContentPatternData>?) {
        if (list != null) {
            adapter?.let {
                it.currentList.clear()
                it.currentList.addAll(list)
                it.renderItems(it.currentList, -1)
                return
            }
        }
        // Without a given list or a ready adapter, the data is requested from the bridge.
        listDataBridge?.getZPlatformListData(
            { data ->
                adapter?.let {
                    // Fetched data replaces the adapter's list; if no adapter exists yet, the data
                    // is dropped.
                    it.currentList.clear()
                    it.currentList.addAll(data)
                    it.renderItems(it.currentList, -1)
                }
            },
            { renderStateSegment(it) },
            null,
            false
        )
    }

    override fun bindData(viewData: ZPlatformViewData?, recordId: String) {
        super.bindData(viewData, recordId)
        // The base bind has already left the bridge null for null view data, so there is nothing
        // to initialize.
        viewData ?: return
        // The chip group is built only from the bridge's success callback, using the view data's
        // own list; uiHandler is handed over so that the bridge can change the chips later.
        listDataBridge?.initialize(
            null,
            { buildChipGroup(viewData.listDataValue?.data, recordId) },
            { renderStateSegment(it) },
            uiHandler,
            navigationHandler,
        )

    }

    private fun buildChipGroup(
        list: ArrayList<ZPlatformContentPatternData>?,
        recordId: String?
    ) {
        // Clears an earlier chip group or state segment so that a rebind does not stack views.
        removeAllViews()
        chipGroup = ChipGroup(context).apply {
            id = "${item.key}Z_PLATFORM_CHIP_GROUP".hashCode()
            setChipSpacing(0)
            if (item.style.textStyle.isEditable) {
                setOnClickListener { ScreenSegmentInflater.findEditText(this)?.showKeyboard() }
                // Editable groups get a per-record id, e.g. key "tags" and record "42" hash the
                // string "tags - 42", so each record's group differs.
                id = "${item.key} - $recordId".hashCode()
            }
            layoutParams = applyLayoutParams(item.itemSizeAttribute, this)
            applyGroupItemStyle(item, componentListener, item.style, null)
            listDataBridge?.let {
                // The adapter gets the chip group itself and a config whose actions also reach the
                // bridge.
                adapter = ListItemAdapter(this, item, it, createComponentListener())
            }
            bindActions(item.actionsList)
            bindFieldTag(item.key, createComponentListener(), recordId)
        }
        addView(chipGroup)
        // Runs after the group is attached; a null list makes setData fetch from the bridge.
        setData(list)
    }

    /**
     * Search, load more, scrolling, state rendering, permissions and toasts are no-ops here.
     */
    private val uiHandler = object : ZPlatformOnListUIHandler {
        override fun clearData() {
            adapter?.let {
                it.container.removeAllViews()
                it.currentList.clear()
            }
        }

        override fun refresh() {
            clearData()
            // A null list forces a fresh fetch from the bridge after clearing.
            this@ChipGroupListItemView.setData(null)
        }

        override fun search(query: String?) = Unit
        override fun enableLoadMore(value: Boolean) = Unit
        override fun scrollToPosition(position: Int, isSmoothScroll: Boolean) = Unit

        override fun insertData(list: ArrayList<ZPlatformContentPatternData>, position: Int) {
            adapter?.addItems(list, position)
        }

        override fun insertData(list: ArrayList<ZPlatformContentPatternData>) {
            // Using the current size as the position appends at the end.
            adapter?.let { it.addItems(list, it.currentList.size) }
        }

        override fun insertData(data: ZPlatformContentPatternData) {
            adapter?.let { it.addItems(arrayListOf(data), it.currentList.size) }
        }

        override fun insertData(data: ZPlatformContentPatternData, position: Int) {
            adapter?.addItems(arrayListOf(data), position)
        }

        override fun updateData(newItem: ZPlatformContentPatternData, position: Int) {
            adapter?.updateItem(newItem, position)
        }

        // Finds the chip by uniqueId, then the field view for each view data key inside that
        // child; only views tagged with ZPlatformUILiveData get the new value, and an unknown id
        // changes nothing.
        override fun updateData(newItem: ZPlatformContentPatternData, list: List<ZPlatformViewData>) {
            val listAdapter = adapter ?: return
            val position =
                listAdapter.currentList.indexOfFirst { it.uniqueId == newItem.uniqueId }
            if (position == -1) return
            list.forEach {
                listAdapter.container.getChildAt(position)?.findViewByFieldName(it.key)?.tag?.let { tag ->
                    if (tag is ZPlatformUILiveData) {
                        tag.postValue?.invoke(it)
                    }
                }
            }
        }

        override fun updateData(newItem: ZPlatformContentPatternData, viewData: ZPlatformViewData) {
            updateData(newItem, arrayListOf(viewData))
        }

        override fun updateData(data: ZPlatformContentPatternData) {
            val listAdapter = adapter ?: return
            // Replaces the whole item at its matched position; unmatched ids are ignored.
            val position = listAdapter.currentList.indexOfFirst { it.uniqueId == data.uniqueId }
            if (position != -1) {
                listAdapter.updateItem(data, position)
            }
        }

        override fun removeData(data: ZPlatformContentPatternData) {
            removeData(arrayListOf(data))
        }

        override fun removeData(list: List<ZPlatformContentPatternData>) {
            val listAdapter = adapter ?: return
            // The position is looked up again for each item because earlier removals shift the
            // indexes: removing A and B from [A, B, C] finds A at 0, then B at 0.
            list.forEach {
                val position = listAdapter.currentList.indexOfFirst { item -> item.uniqueId == it.uniqueId }
                if (position != -1) {
                    listAdapter.currentList.removeAt(position)
                    // The child at the same index is removed, which keeps the views in step with
                    // currentList.
                    listAdapter.container.removeViewAt(position)
                }
            }
        }

        override fun updateSegmentItemUI(segmentType: ZPSegmentType, list: List<ZPlatformViewData>) {
            when (segmentType) {
                // Only listItem segments are handled, and the field lookup searches this whole
                // view rather than one chip.
                ZPSegmentType.listItem -> list.forEach {
                    findViewByFieldName(it.key)?.tag.let { tag ->
                        if (tag is ZPlatformUILiveData) {
                            tag.postValue?.invoke(it)
                        }
                    }
                }

                else -> Unit
            }
        }

        override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData) {
            updateSegmentItemUI(segmentType, arrayListOf(viewData))
        }

        override fun renderUIState(type: ZPUIStateType, useBackIcon: Boolean, errorMessage: String?) = Unit
        override fun renderSegmentUI(segmentType: ZPSegmentType) = Unit
        override fun requestPermissions(permissions: Array<String>) = Unit
        override fun checkPermissions(permissions: Array<String>) = Unit
        override fun showToast(msg: String) = Unit
        override fun requestFocusItemUI(key: String) {
            // Searches for the key within the chip group and puts focus and the cursor on the view
            // found, if any.
            findViewByKey(key, chipGroup)?.requestFocusWithCursor()
        }

        // No saved state or view model scope is offered, and live data is not observed.
        override fun getSavedInstanceState(): Bundle? = null
        override fun getViewModelScope(): CoroutineScope? = null
        override fun <T> observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) = Unit
    }
}
