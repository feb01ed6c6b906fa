package com.zoho.desk.platform.sdk.ui.fragments

import android.view.View
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

private class SearchBinder(
    private val fragment: ZPlatformBottomSheetFragment
) : (ArrayList<ZPlatformViewData>) -> View? {
    /**
     * Same pattern as TopNavigationBinder; viewModel is read at invoke time.
     */
    override fun invoke(viewDataList: ArrayList<ZPlatformViewData>): View? =
        fragment.viewModel.bindSearch(viewDataList)
}
