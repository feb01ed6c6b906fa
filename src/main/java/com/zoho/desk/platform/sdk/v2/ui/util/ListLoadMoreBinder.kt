/*
 * Forwards a load-more request for the given integer to the fragment's view model. The request is
 * paired with a ViewModelLoadMoreHandler built around that same view model.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformFragment
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ViewModelLoadMoreHandler

internal class ListLoadMoreBinder(private val fragment: PlatformFragment) : (Int) -> Unit {

    override fun invoke(value: Int) {
        val viewModel = fragment.viewModel
        viewModel.loadMore(value,ViewModelLoadMoreHandler(viewModel))
    }

}
