/*
 * Callable that passes a view data list to the bottom sheet view model's bindSearch and returns
 * that call's result, which may be null.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.view.View
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class SearchBinder(
    private val fragment: ZPlatformBottomSheetFragment
) : (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(viewDataList: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? =
        fragment.bottomSheetViewModel.bindSearch(viewDataList)
}
