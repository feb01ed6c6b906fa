package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base class for ViewHolders in this library.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var data: T? = null
        private set

    /**
     * Override this to bind your data to the views.
     *
     * @param data the data to bind your views to
     */
    protected abstract fun onBind(data: T)

    /**
     * data is stored even when null, but onBind runs only for non-null values, so the views keep
     * their old content.
     */
    open fun bind(data: T?) {
        this.data = data
        data?.let(::onBind)
    }
}
