/*
 * Success callback for loadListData: it wraps the loaded list and the refresh flag in
 * LoadMoreSuccess and emits it on the view model's resultEvents.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.util.LoadMoreSuccess

internal class ListSuccessCallback(private val viewModel : BottomSheetViewModel, private val refresh : Boolean) : (ArrayList<ZPlatformContentPatternData>) -> Unit {
    override fun invoke(list: ArrayList<ZPlatformContentPatternData>) {
        viewModel.resultEvents.onNext(LoadMoreSuccess(list, refresh))
    }
}
