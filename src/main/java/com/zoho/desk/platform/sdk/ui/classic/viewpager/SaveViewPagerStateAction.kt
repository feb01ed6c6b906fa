/*
 * Saves the adapter's current state under VIEW_PAGER_STATE in the host's view state and leaves the
 * stored page number untouched; a null adapter stores null.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager

import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.viewpager.adapter.PageFragmentStateAdapter
import com.zoho.desk.platform.sdk.ui.util.extractViewState

class SaveViewPagerStateAction(
    private val host: ClassicViewConfig,
    private val adapter: PageFragmentStateAdapter?,
) : () -> Unit {

    override fun invoke() {
        host.extractViewState()?.putParcelable("VIEW_PAGER_STATE", adapter?.saveState())
    }
}
