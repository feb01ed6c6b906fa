package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponent

class ListViewVisibilitySetter(
    private val listView: ListComponent
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // False uses GONE rather than INVISIBLE, so the list gives up its space.
        listView.visibility = if(p1) View.VISIBLE else View.GONE
    }
}
