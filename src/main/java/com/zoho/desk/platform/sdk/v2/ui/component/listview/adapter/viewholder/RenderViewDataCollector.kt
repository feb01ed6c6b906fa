package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder

import com.zoho.desk.platform.binder.core.data.ZPDataItem

import com.zoho.desk.platform.sdk.data.ZPViewData

class RenderViewDataCollector(
    private val holder: ListRenderer, // Reference to the ListRenderer
    private val callback: (ZPDataItem) -> Unit // Callback to be invoked with collected data
) : (ZPViewData) -> Unit {

    /**
     * Invoked with a [ZPViewData] item and adds it to the renderer's items list.
     *
     * @param viewData The collected view data.
     */
    override fun invoke(viewData: ZPViewData) {
        // Appending before forwarding lets a later renderList call with the same pattern key
        // replay these views instead of rebuilding them.
        holder.items.add(viewData)
        callback.invoke(viewData)
    }
}
