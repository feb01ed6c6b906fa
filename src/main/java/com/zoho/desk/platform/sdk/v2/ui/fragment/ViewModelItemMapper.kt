/*
 * Maps a UI item description to a ZPViewData keyed by the item's key and tied to the platform view
 * model's coroutine scope.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ZPlatformViewModel

internal class ViewModelItemMapper(
    private val viewModel: ZPlatformViewModel
) : (ZPlatformUIProto.ZPItem) -> ZPViewData {

    override fun invoke(item: ZPlatformUIProto.ZPItem): ZPViewData {
        return ZPViewData(
            item.key,
            viewModel.viewModelScope
        ).apply {
            // Visibility is the inverse of the item's hide style, so isHide true gives isVisible
            // false and isHide false gives true.
            isVisible = item.style.isHide.not()
        }
    }

}
