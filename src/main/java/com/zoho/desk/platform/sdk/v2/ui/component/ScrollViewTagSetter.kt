/*
 * Callback that stores a component listener as a ScrollStateView's tag, replacing any earlier tag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.ScrollStateView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class ScrollViewTagSetter(
    private val view: ScrollStateView
) : (ComponentListener) -> Unit {
    override fun invoke(listener: ComponentListener) {
        view.tag = listener
    }
}
