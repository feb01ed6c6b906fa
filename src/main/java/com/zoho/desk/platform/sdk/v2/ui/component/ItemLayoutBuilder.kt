/*
 * Builds a horizontal row container for a layout item and adds it to the parent. It then renders
 * the item's children into the row and wires its actions. Finally it links the container's
 * visibility, enabled state, tag and group styling to the item's view data. The order is fixed:
 * the container is attached and filled before its tag and bindings are set, and prepareData
 * receives the data item last.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.LinearLayout
import com.zoho.desk.platform.sdk.ui.classic.applyHuggingPriorities
import com.zoho.desk.platform.sdk.ui.classic.applyLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.customviews.CustomItemView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewFactory
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindActions
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupItem

object ItemLayoutBuilder {

    @JvmStatic
    fun renderLinearItem(viewGenerationData: ViewGenerationData) {
        // Children declaring a hugging priority need the custom layout that honours it
        val view =
            if (viewGenerationData.item.itemsList.any { it.itemSizeAttribute.huggingPriority in listOf("Low", "Medium", "High") }) {
                CustomItemView(viewGenerationData.parent.context).apply {
                    applyHuggingPriorities(viewGenerationData.item)
                }
            }else{
                // If no child carries one of the three listed priorities, a plain LinearLayout is
                // used. For example, children whose priority is some other string get this plain
                // layout.
                LinearLayout(viewGenerationData.parent.context)
            }

        view.apply {
            // The id is derived from the item key's hash code, so two items with equal keys end up
            // with the same view id.
            id = viewGenerationData.item.key.hashCode()
            orientation = LinearLayout.HORIZONTAL
            layoutParams =
                view.applyLayoutParams(viewGenerationData.item.itemSizeAttribute, viewGenerationData.parent)
            viewGenerationData.parent.addView(this)

            ViewFactory.renderItems(
                this,
                viewGenerationData,
                callback = null
            )
            // The component listener becomes the initial tag; the tag binder registered below can
            // later overwrite it with a value pushed from the data item.
            tag = viewGenerationData.componentListener
            bindActions(viewGenerationData.item.actionsList)

            // The listener supplies the view data for this item. The same instance is bound once
            // here and then captured by the binders below.
            val dataItem = viewGenerationData.componentListener.viewDataProvider(viewGenerationData.item)
            bindGroupItem(
                viewGenerationData.item,
                viewGenerationData.componentListener,
                dataItem
            )
            // False visibility maps to GONE. The third binder and flagBinder both rerun
            // bindGroupItem with the same item, listener and data item, so those data changes
            // restyle the whole group.
            dataItem.bindView(
                this,
                viewGenerationData.componentListener.lifecycleScope,
                { visibility = if (it) View.VISIBLE else View.GONE },
                this::setEnabled,
                { bindGroupItem(viewGenerationData.item, viewGenerationData.componentListener, dataItem) },
                { tag = it },
                flagBinder = {
                    bindGroupItem(viewGenerationData.item, viewGenerationData.componentListener, dataItem)
                },
            )

            viewGenerationData.prepareData(dataItem)
        }
    }
}
