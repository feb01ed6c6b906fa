/*
 * Creates a fresh ZPListViewData on each call, bound to the view model's coroutine scope.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.sdk.data.ZPListViewData
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ZPlatformViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ListViewDataProvider(
    private val viewModel: ZPlatformViewModel
) : () -> ZPListViewData {

    override fun invoke(): ZPListViewData {
        // Each call gets its own new MutableSharedFlow, and with default arguments that flow keeps
        // no replay, so values emitted before anyone collects are lost.
        return ZPListViewData(
            viewModel.viewModelScope, MutableSharedFlow()
        )
    }
}
