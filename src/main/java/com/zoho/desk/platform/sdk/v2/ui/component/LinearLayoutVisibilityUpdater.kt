package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.LinearLayout

class LinearLayoutVisibilityUpdater(
    private val layout: LinearLayout
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // False uses GONE rather than INVISIBLE, so the layout gives up its space.
        layout.visibility = if(p1) View.VISIBLE else View.GONE
    }
}
