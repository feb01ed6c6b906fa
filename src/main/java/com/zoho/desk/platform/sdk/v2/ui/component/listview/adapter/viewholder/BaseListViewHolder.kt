package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Abstract base class for view holders in a ListView. This class extends [RecyclerView.ViewHolder]
 * and provides a common structure for binding data to the view holder.
 *
 * @param itemView The root view of the item layout.
 */
abstract class BaseListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Method to bind data to the view holder at the given position.
     * Subclasses must implement this method to define how data is populated into the view.
     *
     * @param position The position of the item in the list.
     * @param payloads Optional list of payloads for partial updates.
     */
    abstract fun bind(position: Int, payloads: List<Any>? = null)

    companion object {
        // Zero is the view type RecyclerView.Adapter.getItemViewType returns by default, so this
        // matches adapters that do not override it.
        const val DEFAULT_VIEW_TYPE = 0
    }

}
