package com.zoho.desk.platform.sdk.ui.fragments

import android.view.View
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

private class TopNavigationBinder(
    private val fragment: ZPlatformBottomSheetFragment
) : (ArrayList<ZPlatformViewData>) -> View? {
    /**
     * fragment.viewModel is read at call time, not at construction.
     */
    override fun invoke(viewDataList: ArrayList<ZPlatformViewData>): View? =
        fragment.viewModel.bindTopNavigation(viewDataList)
}
