/*
 * Callback that hands an item binder to a tab component so the tabs can bind and initialize
 * themselves.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.binder.core.ZPTabView
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabViewComponent

class TabViewBinderHandler(
    private val tabView: TabViewComponent
) : (ZPItemBinder?) -> Unit {
    override fun invoke(binder: ZPItemBinder?) {
        // Null binders and binders of any type other than ZPTabView are skipped, leaving the tabs
        // unchanged.
        if (binder is ZPTabView) {
            tabView.bindAndInitialize(binder)
        }
    }
}
