/*
 * Forwards a load-more request for the given integer to the screen fragment's view model, handled
 * by a ScreenLoadMoreHandler around it. SegmentRenderer passes it as the RecyclerView adapter's
 * onLoadMore.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenLoadMoreHandler

internal class LoadMoreBinder(private val fragment: ZPlatformScreenFragment) : (Int) -> Unit {

    override fun invoke(value: Int) {
        val viewModel = fragment.viewModel
        viewModel.loadMore(value,ScreenLoadMoreHandler(viewModel))
    }

}
