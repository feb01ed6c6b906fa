package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder

import android.view.ViewGroup
import android.widget.ProgressBar

/**
 * A ViewHolder that displays a loading indicator.
 *
 * @param parent The parent view group.
 */
class LoadingViewHolder(private val parent: ViewGroup) : BaseListViewHolder(parent) {

    /**
     * Binds data to the loading indicator. This method is called by the adapter when the view holder
     * needs to be updated with new data. In this case, it is used to display a loading indicator.
     *
     * @param position The position of the item in the adapter's dataset.
     * @param payloads Optional list of payloads for partial updates.
     */
    override fun bind(position: Int, payloads: List<Any>?) {
        // Remove all child views from the parent view
        parent.removeAllViews()

        // Set a relative padding of 20 on all sides of the parent view
        parent.setPaddingRelative(20, 20, 20, 20)

        // Add a small progress bar as the loading indicator
        parent.addView(ProgressBar(parent.context, null, android.R.attr.progressBarStyleSmall))
    }
}
