/*
 * Holds the decoration and snap helper that applyStyle attaches to a RecyclerView, kept in the
 * view's tag so a later call can detach them.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

internal data class RecyclerViewProperties(
    var overlapItemDecoration: RecyclerView.ItemDecoration? = null,
    var pagerSnapHelper: PagerSnapHelper? = null
) {
    override fun toString(): String =
        "ZPRecyclerViewProperties(overlapItemDecoration=$overlapItemDecoration, pagerSnapHelper=$pagerSnapHelper)"
}
