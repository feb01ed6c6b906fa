/*
 * Sets the pager component's enabled state from each received flag, with no other checks.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent

class PagerEnabled(
    private val pager: ViewPagerComponent,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        pager.isEnabled = enabled
    }
}
