/*
 * Gives a pager tab title for a position. It prefers the bound view data looked up by the page's
 * uniqueId, then the page's own title.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager

import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class PageTitleProvider(
    private val pages: ArrayList<ZPlatformPageContentPatternData>,
    private val viewDataLookup: (String) -> ZPlatformViewData?,
) : (Int) -> CharSequence? {

    override fun invoke(position: Int): CharSequence? {
        val page = pages[position]
        // With neither available, position 2 yields "Page- 2".
        return viewDataLookup(page.uniqueId)?.dataValue?.data ?: page.pageTitle ?: "Page- $position"
    }
}
