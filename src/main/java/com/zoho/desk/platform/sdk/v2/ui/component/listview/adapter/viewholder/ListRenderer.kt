package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder

import android.view.ViewGroup

import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.binder.core.data.ZPListItemDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.proto.ZPlatformUIProto

import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.ui.classic.applySize
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewFactory
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewGenerationData

/**
 * Same rebuild-or-reuse scheme as PatternViewHolder, except that the pattern key is requested from
 * listView for each index instead of being fixed per holder.
 */
class ListRenderer(
    private val parent: ViewGroup,
    private val listView: ZPListView,
    private val patternList: List<ZPlatformUIProto.ZPItem>,
    val componentListener: ComponentListener
) {

    var items = arrayListOf<ZPViewData>()

    /**
     * Renders the item view at the specified index.
     *
     * @param index The position of the item in the list.
     */
   fun renderList(index: Int) {
        // Find the pattern key for the given position
        val patternKey = (listView.render(ZPRenderUIType.List(index)) as? ZPRender.Render)?.patternKey

        // patternKey is null when render does not return ZPRender.Render. The tag then becomes
        // "null_Z_PLATFORM_PATTERN_KEY_SUFFIX", and findItemByKey receives null.
        class RenderPrepareDataCallback : ((ZPDataItem) -> Unit) -> Unit {
            /**
             * Reuse is decided by the tag alone, with no child count check. After a failed lookup
             * the tag is still set, so later calls with that key find no items and build nothing.
             */
            override fun invoke(prepareData: (ZPDataItem) -> Unit) {
                // Check if the parent's tag matches the pattern key
                if (parent.tag == "${patternKey}_Z_PLATFORM_PATTERN_KEY_SUFFIX") {
                    // If the pattern key matches, iterate over the items and update them
                    items.forEach {
                        // Update the component listener and invoke the action with the updated data
                        it.doComponentListenerChange(
                            componentListener.copy(proceedDoPerform = RenderIndexActionForwarder(index, this@ListRenderer))
                        )
                        prepareData.invoke(it)
                    }
                } else {
                    // If the pattern key does not match, clear the items and update the components
                    items.clear()

                    // Create a callback to forward the view data to the prepare data callback
                    val callback = RenderViewDataCollector(this@ListRenderer, prepareData)
                    // Update the parent's tag to the pattern key
                    parent.tag = "${patternKey}_Z_PLATFORM_PATTERN_KEY_SUFFIX"
                    // Remove all child views from the parent view
                    parent.removeAllViews()
                    // Find the pattern item for the pattern key
                    val item =  ViewFactory.findItemByKey(
                        patternList,
                        componentListener.componentContext.appDataProvider,
                        patternKey
                    ) ?: return
                    // Apply the size attribute from the pattern item to the parent view
                    parent.applySize(item.getItemSizeAttribute())
                    ViewFactory.createItemView(
                        ViewGenerationData(
                            parent,
                            item,
                            callback,
                            // Forward actions tagged with the item position
                            componentListener.copy(
                                proceedDoPerform = RenderItemActionForwarder(
                                    index,
                                    this@ListRenderer
                                )
                            )
                        )
                    )
                }
            }
        }
        // payloads is always null here, unlike PatternViewHolder.bind, which forwards the payloads
        // it was given.
        listView.prepareListViewData(
            ZPListItemDataSource(
                index, patternKey, null, RenderPrepareDataCallback()
            )
        )
    }
}
