/*
 * Callback that maps a boolean to a ListComponent's visibility. False uses GONE, so the hidden
 * list takes no layout space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponent

class ListViewVisibilitySetter(
    private val listView: ListComponent
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        listView.visibility = if(visible) View.VISIBLE else View.GONE
    }
}
