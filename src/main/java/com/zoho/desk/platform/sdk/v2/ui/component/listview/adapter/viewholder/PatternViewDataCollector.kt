package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder

import com.zoho.desk.platform.binder.core.data.ZPDataItem

import com.zoho.desk.platform.sdk.data.ZPViewData

/**
 * A callback that collects view data and forwards it to the provided callback.
 *
 * This class adds the [ZPViewData] to the items list of the [PatternViewHolder] and
 * invokes the provided callback with the same [ZPDataItem].
 *
 * @param holder The [PatternViewHolder] used to manage the view data.
 * @param callback The callback to be invoked with the collected view data.
 */

class PatternViewDataCollector(
    private val holder: PatternViewHolder, // Reference to the PatternViewHolder
    private val callback: (ZPDataItem) -> Unit // Callback to be invoked with collected data
) : (ZPViewData) -> Unit {

    /**
     * Invoked when a [ZPViewData] is available.
     *
     * This method adds the [ZPViewData] to the items list of the [PatternViewHolder] and
     * invokes the provided callback with the same [ZPDataItem].
     *
     * @param viewData The collected view data.
     */
    override fun invoke(viewData: ZPViewData) {
        // Storing the view before the callback keeps items in creation order. A later bind that
        // reuses the same views can then replay them through prepareData without recreating the
        // layout.
        holder.items.add(viewData)
        callback.invoke(viewData)
    }
}
