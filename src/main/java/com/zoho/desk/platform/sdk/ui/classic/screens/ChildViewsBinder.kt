/*
 * For each entry in the adapter's data list, adds a new segment layout to the given container,
 * registers a holder for it under the entry's unique id and binds it at that index.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.ViewGroup

internal class ChildViewsBinder(private val adapter: DetailAdapter) : (ViewGroup) -> Unit {
    override fun invoke(contentChild: ViewGroup) {
        adapter.dataList.forEachIndexed { index, data ->
            val layout =
                createSegmentLayout(adapter.parent.context).apply {
                    contentChild.addView(this)
                }
            val holder = adapter.PatternViewHolder(layout).also {
                adapter.holders[data.uniqueId] = it
            }
            adapter.bindHolder(holder, index, data)
        }
    }
}
