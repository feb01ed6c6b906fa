package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder

import android.view.ViewGroup

import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.binder.core.data.ZPListItemDataSource
import com.zoho.desk.platform.proto.ZPlatformUIProto

import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.ui.classic.applySize
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewFactory
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewGenerationData

/**
 * Item views are built into parent and reused across binds. parent.tag records which pattern is
 * currently inflated, so a rebind with the same prefix can skip rebuilding.
 */
class PatternViewHolder(
    identifier: String,
    private val parent: ViewGroup,
    private val listView: ZPListView,
    val patternList: List<ZPlatformUIProto.ZPItem>,
    val componentListener: ComponentListener,
    val patternKeyPrefix: String?,
) : BaseListViewHolder(parent) {

    var items = arrayListOf<ZPViewData>()
    override fun bind(position: Int, payloads: List<Any>?) {
        // Example: prefix "row" gives "row_Z_PLATFORM_PATTERN_KEY_SUFFIX". A null prefix gives
        // "null_Z_PLATFORM_PATTERN_KEY_SUFFIX", which still matches on the next null-prefixed
        // bind.
        val patternKey = "${patternKeyPrefix}_Z_PLATFORM_PATTERN_KEY_SUFFIX"
        class PatternPrepareDataCallback : ((ZPDataItem) -> Unit) -> Unit {
            override fun invoke(prepareData: (ZPDataItem) -> Unit) {
                // Check if the parent's tag matches the pattern key and if it has children
                if (parent.childCount > 0 && parent.tag == patternKey) {
                    // If the pattern key matches, iterate over the items and update them
                    items.forEach {
                        // Update the component listener and invoke the action with the updated data
                        it.doComponentListenerChange(
                            componentListener.copy(proceedDoPerform = PatternItemActionForwarder(position, this@PatternViewHolder))
                        )
                        // Reused views get a listener built with the new position first, so a
                        // recycled holder reports actions for the row it now shows rather than the
                        // previous one.
                        prepareData.invoke(it)
                    }
                } else {
                    // If the pattern key does not match, clear the items and update the components
                    items.clear()

                    // Create a callback to forward the view data to the prepare data callback
                    val callback = PatternViewDataCollector(this@PatternViewHolder, prepareData)
                    // Update the parent's tag to the pattern key
                    parent.tag = patternKey
                    // Remove all child views from the parent view
                    parent.removeAllViews()
                    // Find the pattern item for the pattern key
                    val item =  ViewFactory.findItemByKey(
                        patternList,
                        componentListener.componentContext.appDataProvider,
                        patternKeyPrefix
                    ) ?: return
                    // Apply the size attribute from the pattern item to the parent view
                    parent.applySize(item.getItemSizeAttribute())
                    // Reached only when a pattern item was found. On a miss, parent is left empty
                    // but already tagged. The childCount check then forces the next bind with the
                    // same prefix to retry.
                    ViewFactory.createItemView(
                        ViewGenerationData(
                            parent,
                            item,
                            callback,
                            // Forward actions tagged with the item position
                            componentListener.copy(
                                proceedDoPerform = PatternIndexActionForwarder(
                                    position,
                                    this@PatternViewHolder
                                )
                            )
                        )
                    )
                }
            }
        }
        listView.prepareListViewData(
            ZPListItemDataSource(
                position, patternKeyPrefix, payloads, PatternPrepareDataCallback()
            )
        )
    }
}
