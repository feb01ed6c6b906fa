/*
 * Failure callback for loadListData: it emits LoadMoreFailure, carrying the reported state type
 * and the refresh flag, on the view model's resultEvents.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.util.LoadMoreFailure

internal class StateFailCallback(private val viewModel : BottomSheetViewModel, private val refresh : Boolean) : (ZPUIStateType) -> Unit {
    override fun invoke(type: ZPUIStateType) {
        viewModel.resultEvents.onNext(LoadMoreFailure(type, refresh))
    }
}
