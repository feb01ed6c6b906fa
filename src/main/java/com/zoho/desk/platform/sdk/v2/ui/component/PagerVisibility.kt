/*
 * Shows the pager when true; false sets GONE rather than INVISIBLE, so it gives up its layout
 * space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent

class PagerVisibility(
    private val pager: ViewPagerComponent,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        pager.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
