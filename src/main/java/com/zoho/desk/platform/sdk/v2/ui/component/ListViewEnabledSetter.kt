/*
 * Callback that copies a boolean onto a ListComponent's enabled flag each time the bound value
 * changes.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponent

class ListViewEnabledSetter(
    private val listView: ListComponent
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        listView.isEnabled = enabled
    }
}
