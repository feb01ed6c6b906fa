/*
 * Relays each requested screen segment type into the screen view model's segment stream, where the
 * screen reacts to it.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import kotlinx.coroutines.launch

internal class ScreenRenderSegmentHandler(private val viewModel: ScreenViewModel) :
    (ZPScreenSegmentType) -> Unit {

    override fun invoke(screenSegmentType: ZPScreenSegmentType) {
        // Every segment type is forwarded unfiltered, unlike ViewModelSegmentRenderHandler.
        viewModel.viewModelScope.launch {
            viewModel._segmentHandler.emit(screenSegmentType)
        }
    }
}
