/*
 * Provides a text field whose dropdown suggestions come from a list data bridge. bind styles the
 * field and sets its hint, text and length limit. When the view data carries a bridge, bind also
 * builds an AutocompleteAdapter and then initializes the bridge with RefreshCallback and
 * listUIHandler. loadData and search ask the bridge for rows, and AutocompleteListUpdater copies
 * them into the adapter's items list. listUIHandler lets the bridge insert, replace and remove
 * rows in that same list directly. Until a bind finds a bridge, loadData changes nothing, and
 * until one builds an adapter, listUIHandler changes nothing.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.LiveData
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.applyConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyTextItemStyle
import com.zoho.desk.platform.sdk.ui.classic.bindTextInput
import com.zoho.desk.platform.sdk.ui.classic.setMaxLength
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor's item supplies the row patterns and the input return type, while the item
 * passed to bind only drives styling.
 */
@SuppressLint("ViewConstructor")
class AutocompleteTextView(
    context: Context,
    val item: ZPlatformUIProto.ZPItem,
    val navigationHandler: ZPlatformOnNavigationHandler,
    val componentListener: ClassicViewConfig
) : AppCompatAutoCompleteTextView(context) {

    /**
     * Reassigned on every bind that has data, and null when that data has no list value; loadData
     * then does nothing, but an adapter from an earlier bind stays in place.
     */
    var listDataBridge: ZPlatformListDataBridge? = null
    @JvmField
    var adapter: AutocompleteAdapter? = null

    fun bind(data: ZPlatformViewData?, recordId: String, item: ZPlatformUIProto.ZPItem) {
        // Null data leaves the bridge, the adapter and the styling from any earlier bind
        // untouched.
        if (data == null) return
        listDataBridge = data.listDataValue?.listDataBridge
        // The dropdown starts filtering after a single typed character.
        threshold = 1
        item.applyConditionalItemStyle(componentListener, data) { style ->
            applyTextItemStyle(item, componentListener, style, data)
        }
        // The hint changes only when a placeholder exists; otherwise the previous hint stays.
        data.dataValue?.placeHolderData?.let { this.hint = it }
        setText(data.dataValue?.data)
        setMaxLength(data.maxCharacter)
        // The adapter's actions go through ActionDispatchCallback, so choosing a row clears this
        // field before the action reaches the listener and the bridge.
        listDataBridge?.let { bridge ->
            adapter = AutocompleteAdapter(
                context,
                this.item,
                bridge,
                bridge.getDiffUtil(),
                ClassicViewConfig(
                    appDataProvider = componentListener.appDataProvider,
                    onPatternAction = ActionDispatchCallback(this@AutocompleteTextView),
                    utilityBridge = bridge,
                    inputActionBridge = bridge,
                )
            )
            // The adapter is attached before the bridge is initialized, so handler calls made
            // during initialize already find it.
            setAdapter(adapter)
        }
        // RefreshCallback lets the bridge trigger a reload through loadData, and listUIHandler
        // receives its row-level edits.
        listDataBridge?.initialize(
            null,
            RefreshCallback(this@AutocompleteTextView),
            NoOpUiStateListener,
            listUIHandler,
            navigationHandler
        )
    }

    /**
     * A null key, the default used by refresh, requests the list without a search term.
     */
    fun loadData(searchKey: String? = null) {
        listDataBridge?.getZPlatformListData(
            AutocompleteListUpdater(this),
            NoOpUiStateCallback,
            searchKey,
            false
        )
    }

    /**
     * Each listener reads listDataBridge when the event fires, so a bridge bound by a later bind
     * still receives the events.
     */
    fun setTextInputAction(recordId: String) {
        // Input events go to the list bridge, or to the component's input bridge when no list bridge is bound
        bindTextInput(
            imeActionType = item.input.returnType,
            onTextChange = {
                (listDataBridge ?: componentListener.inputActionBridge)?.onTextChange(recordId, item.key, it)
            },
            onTextSubmit = {
                (listDataBridge ?: componentListener.inputActionBridge)?.onTextSubmit(recordId, item.key, it)
            },
            onFocusChange = {
                (listDataBridge ?: componentListener.inputActionBridge)?.onFocusChange(recordId, item.key, it)
            }
        )
    }

    /**
     * This handler edits only the adapter's items; the calls below that return Unit are ignored,
     * and the two drawer and expand calls fall back to the interface defaults.
     */
    val listUIHandler = object : ZPlatformOnListUIHandler {
        override fun insertData(data: ZPlatformContentPatternData) {
            // The row is appended at the current end, and the position is 0 while no adapter
            // exists, though then the call does nothing anyway.
            adapter?.insertData(arrayListOf(data), position = adapter?.items?.size ?: 0)
        }

        override fun insertData(data: ZPlatformContentPatternData, position: Int) {
            adapter?.insertData(arrayListOf(data), position)
        }

        override fun insertData(data: ArrayList<ZPlatformContentPatternData>) {
            adapter?.insertData(data, position = adapter?.items?.size ?: 0)
        }

        override fun insertData(data: ArrayList<ZPlatformContentPatternData>, position: Int) {
            adapter?.insertData(data, position)
        }

        override fun updateData(data: ZPlatformContentPatternData, position: Int) {
            // The position must lie within items, because ArrayList.set throws for anything
            // outside 0 until size.
            adapter?.let { mAdapter ->
                mAdapter.items[position] = data
                mAdapter.notifyDataSetChanged()
            }
        }

        override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData) = Unit

        override fun updateData(data: ZPlatformContentPatternData, viewDataList: List<ZPlatformViewData>) = Unit

        override fun updateData(data: ZPlatformContentPatternData) {
            // Only the first row with the same uniqueId is replaced; when no row matches, the list
            // and the dropdown stay as they are.
            adapter?.let { mAdapter ->
                val positionToUpdate = mAdapter.items.indexOfFirst { it.uniqueId == data.uniqueId }
                if (positionToUpdate != -1) {
                    mAdapter.items[positionToUpdate] = data
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

        override fun updateSegmentItemUI(
            segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
            viewData: ZPlatformViewData
        ) = Unit

        override fun updateSegmentItemUI(
            segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
            viewDataList: List<ZPlatformViewData>
        ) = Unit

        override fun showToast(message: String) = Unit

        // This runs the same request as loadData, but with the given key.
        override fun search(keyString: String?) {
            listDataBridge?.getZPlatformListData(AutocompleteListUpdater(this@AutocompleteTextView), NoOpUiStateCallback, keyString, false)
        }

        // Rows are matched by uniqueId, not by object identity.
        override fun removeData(item: List<ZPlatformContentPatternData>) {
            adapter?.removeData(item)
        }

        override fun removeData(data: ZPlatformContentPatternData) {
            adapter?.removeData(arrayListOf(data))
        }

        // Refreshing drops any search key and reloads the unfiltered list.
        override fun refresh() {
            loadData()
        }

        override fun requestPermissions(permissions: Array<String>) = Unit
        override fun checkPermissions(permissions: Array<String>) = Unit
        override fun requestFocusItemUI(itemKey: String) = Unit
        override fun scrollToPosition(position: Int, forced: Boolean) = Unit

        override fun setDrawerLockMode(lockMode: Int) = super.setDrawerLockMode(lockMode)

        override fun setExpanded(expanded: Boolean, animate: Boolean) = super.setExpanded(expanded, animate)

        override fun enableLoadMore(enable: Boolean) = Unit
        override fun clearData() = Unit
        override fun getSavedInstanceState(): Bundle? = null
        override fun getViewModelScope(): CoroutineScope? = null
        override fun <T> observeLiveData(liveData: LiveData<T>, observer: (t: T) -> Unit) = Unit
        override fun renderSegmentUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) = Unit
        override fun renderUIState(uiState: ZPlatformUIProtoConstants.ZPUIStateType, showPullToRefresh: Boolean, messageString: String?) = Unit
    }
}

/**
 * The dropdown's rows: one row per entry of [items], built from the autocomplete item's pattern for
 * the entry's pattern key with the view data the bridge binds for it. The bridge does the searching
 * (on text change), so the filter passes every row through.
 */
class AutocompleteAdapter(
    private val context: Context,
    private val item: ZPlatformUIProto.ZPItem,
    private val listDataBridge: ZPlatformListDataBridge,
    val diffUtil: ZPlatformDiffUtil?,
    private val componentListener: ClassicViewConfig
) : BaseAdapter(), Filterable {

    /**
     * The updater, the handler and getView all share this list, so every change must be followed
     * by a notify for the dropdown to show it.
     */
    val items = ArrayList<ZPlatformContentPatternData>()

    fun insertData(data: List<ZPlatformContentPatternData>, position: Int) {
        // The position is clamped, so with 3 rows a position of 10 appends at index 3 and a
        // position of -2 inserts at index 0.
        items.addAll(position.coerceIn(0, items.size), data)
        notifyDataSetChanged()
    }

    fun removeData(data: List<ZPlatformContentPatternData>) {
        // Every row whose uniqueId matches any given entry is removed, including duplicate rows
        // with the same id.
        items.removeAll { row -> data.any { it.uniqueId == row.uniqueId } }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * The id is just the position, so it does not follow a row when rows are inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * A fresh row is built on every call, and convertView is never reused.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val data = items[position]
        val row = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // A pattern key with no matching included item yields an empty row.
        val included = ItemViewFactory.findIncludedItem(item, componentListener.appDataProvider, data.patternKey) ?: return row
        val viewData = ItemViewFactory.collectViewData(included, componentListener.appDataProvider)
        // When the bridge returns null, the unbound view data collected from the pattern is used
        // instead.
        val boundData = listDataBridge.bindListItem(data, viewData) ?: viewData
        // Actions of the row carry the row's data.
        val config = componentListener.copy(onPatternAction = { action, _ -> componentListener.onPatternAction?.invoke(action, data) })
        // Each view key resolves to the first bound entry with that key, or to null when none has
        // it.
        ItemViewFactory.addItemView(included, row, data.uniqueId, { key -> boundData.firstOrNull { it.key == key } }, config)
        return row
    }

    private val rowFilter = object : Filter() {
        // Every row passes, because the bridge already searches on text change; the count only
        // mirrors the current size.
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply { count = items.size }
        // Publishing does nothing, so filtering never alters the rows or the dropdown.
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) = Unit
    }

    override fun getFilter(): Filter = rowFilter
}
