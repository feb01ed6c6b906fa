/*
 * Stores the given listener as the pager component's view tag, replacing whatever tag it held.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent

class PagerTagSetter(
    private val pager: ViewPagerComponent,
) : (ComponentListener) -> Unit {
    override fun invoke(tag: ComponentListener) {
        pager.tag = tag
    }
}
