/*
 * Creates a fresh ZPWebViewData on each call, bound to the view model's coroutine scope.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.sdk.data.ZPWebViewData
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ZPlatformViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

internal class WebViewDataProvider(
    private val viewModel: ZPlatformViewModel
) : () -> ZPWebViewData {

    override fun invoke(): ZPWebViewData {
        // Each call gets its own new MutableSharedFlow, and with default arguments that flow keeps
        // no replay, so values emitted before anyone collects are lost.
        return ZPWebViewData(
            viewModel.viewModelScope, MutableSharedFlow()
        )
    }
}
