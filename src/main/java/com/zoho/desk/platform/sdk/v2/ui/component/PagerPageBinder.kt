/*
 * Binds and initializes the pager from a page-view binder.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.binder.core.ZPPageView
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent

class PagerPageBinder(
    private val pager: ViewPagerComponent,
) : (ZPItemBinder?) -> Unit {
    override fun invoke(item: ZPItemBinder?) {
        // Null or non-page binders are skipped, so nothing on the pager changes.
        if (item is ZPPageView) {
            pager.bindAndInitialize(item)
        }
    }
}
