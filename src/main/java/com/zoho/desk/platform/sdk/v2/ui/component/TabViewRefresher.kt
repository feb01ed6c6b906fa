/*
 * Callback that restyles the tabs on any string change; the value itself, including null, is
 * ignored.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabViewComponent

class TabViewRefresher(
    private val view: TabViewComponent
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        view.bindTabStyle()
    }
}
