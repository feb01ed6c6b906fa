/*
 * Callback that copies a boolean onto a ScrollStateView's enabled flag whenever the bound value
 * changes.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.ScrollStateView

class ScrollViewEnabledSetter(
    private val view: ScrollStateView
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        view.isEnabled = enabled
    }
}
