/*
 * Callable that passes a view data list to the bottom sheet view model's bindTopNavigation and
 * returns the list it produces, which may be null.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.view.View
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class TopNavigationBinder(
    private val fragment: ZPlatformBottomSheetFragment
) : (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(viewDataList: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? =
        fragment.bottomSheetViewModel.bindTopNavigation(viewDataList)
}
