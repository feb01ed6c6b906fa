/*
 * Reapplies the pager's style on every call; the id passed in is not used.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent

class PagerReset(
    private val pager: ViewPagerComponent,
) : (String?) -> Unit {
    override fun invoke(id: String?) {
        pager.applyStyle()
    }
}
