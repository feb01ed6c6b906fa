/*
 * Shows the tab view component when true; false sets it GONE, removing it from layout.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabViewComponent

class TabVisibility(
    private val tab: TabViewComponent,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        tab.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
