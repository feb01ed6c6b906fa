/*
 * Callback that stores a component listener as a tab component's tag. Each call replaces whatever
 * tag was set before.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabViewComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class TabViewTagSetter(
    private val view: TabViewComponent
) : (ComponentListener) -> Unit {
    override fun invoke(listener: ComponentListener) {
        view.tag = listener
    }
}
