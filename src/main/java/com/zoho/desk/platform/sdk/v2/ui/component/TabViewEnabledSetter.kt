/*
 * Callback that copies a boolean onto a TabViewComponent's enabled flag whenever the bound value
 * changes.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabViewComponent

class TabViewEnabledSetter(
    private val view: TabViewComponent
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        view.isEnabled = enabled
    }
}
