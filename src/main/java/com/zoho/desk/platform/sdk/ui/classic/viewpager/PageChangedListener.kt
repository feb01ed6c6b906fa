/*
 * Reports a selected pager page and records it in the host's view state. Each call forwards the
 * page to the input bridge, then stores the page number and the adapter's saved state.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.viewpager.adapter.PageFragmentStateAdapter
import com.zoho.desk.platform.sdk.ui.util.extractViewState
import com.zoho.desk.platform.sdk.ui.util.runOnMainCoroutineScope

class PageChangedListener(
    private val host: ClassicViewConfig,
    private val viewKey: String,
    private val item: ZPlatformUIProto.ZPItem,
    private val adapter: PageFragmentStateAdapter?,
) : (Int) -> Unit {

    override fun invoke(pageNumber: Int) {
        runOnMainCoroutineScope {
            host.inputActionBridge?.onPageSelected(tab = viewKey, key = item.key, pageNumber = pageNumber)
            host.extractViewState()?.putInt("VIEW_PAGER_PAGE", pageNumber)
            // A null adapter stores a null parcelable under this key.
            host.extractViewState()?.putParcelable("VIEW_PAGER_STATE", adapter?.saveState())
        }
    }
}
