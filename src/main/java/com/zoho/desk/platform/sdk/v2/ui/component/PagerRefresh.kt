/*
 * Reapplies the pager's style on every call; the index passed in is ignored.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent

class PagerRefresh(
    private val pager: ViewPagerComponent,
) : (Int?) -> Unit {
    override fun invoke(index: Int?) {
        pager.applyStyle()
    }
}
