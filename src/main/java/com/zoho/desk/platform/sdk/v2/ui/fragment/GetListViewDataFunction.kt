/*
 * Supplies list view data tied to a ScreenViewModel's coroutine scope, building a new
 * ZPListViewData on each call.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.sdk.data.ZPListViewData
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class GetListViewDataFunction(private val receiver: ScreenViewModel): Function0<ZPListViewData> {

    override fun invoke(): ZPListViewData {
        // Each call creates its own MutableSharedFlow, and with default arguments it keeps no
        // replay, so collectors see only later emissions.
        return ZPListViewData(receiver.viewModelScope, MutableSharedFlow())
    }
}
