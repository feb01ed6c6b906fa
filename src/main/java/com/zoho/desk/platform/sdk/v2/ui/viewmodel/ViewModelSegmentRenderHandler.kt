/*
 * Triggers a view model refresh only when the reported segment type matches the one this handler
 * was built for.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import kotlinx.coroutines.launch

internal class ViewModelSegmentRenderHandler(
    private val segmentType: ZPScreenSegmentType,
    private val viewModel: ZPlatformViewModel
) : (ZPScreenSegmentType) -> Unit {

    override fun invoke(screenSegmentType: ZPScreenSegmentType) {
        // Other segment types are ignored; a handler created for segment A that receives segment B
        // emits nothing.
        if (screenSegmentType != segmentType) return
        viewModel.viewModelScope.launch {
            viewModel.refreshChannel.emit(Unit)
        }
    }
}
