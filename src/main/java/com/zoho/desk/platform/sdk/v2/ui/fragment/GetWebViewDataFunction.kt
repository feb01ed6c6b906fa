/*
 * Supplies web view data tied to a ScreenViewModel's coroutine scope, building a new ZPWebViewData
 * on each call.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.sdk.data.ZPWebViewData
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class GetWebViewDataFunction(private val receiver: ScreenViewModel): Function0<ZPWebViewData> {

    override fun invoke(): ZPWebViewData {
        // Each call creates its own MutableSharedFlow, and with default arguments it keeps no
        // replay, so collectors see only later emissions.
        return ZPWebViewData(receiver.viewModelScope, MutableSharedFlow())
    }
}
