/*
 * Callback that restyles the tabs on any integer change; the value itself, including null, is
 * ignored.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabViewComponent

class TabViewIntRefresher(
    private val view: TabViewComponent
) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        view.bindTabStyle()
    }
}
