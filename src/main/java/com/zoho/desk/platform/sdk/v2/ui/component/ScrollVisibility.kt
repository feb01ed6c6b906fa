/*
 * Shows the scroll-state view when true; false sets it GONE, so it no longer takes layout space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.ScrollStateView

class ScrollVisibility(
    private val scroll: ScrollStateView,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        scroll.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
