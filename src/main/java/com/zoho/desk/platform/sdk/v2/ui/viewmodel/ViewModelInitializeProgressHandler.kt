/*
 * Relays initialization progress into a ZPlatformViewModel's progress channel, the counterpart of
 * the screen-level progress handler.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import kotlinx.coroutines.launch

internal class ViewModelInitializeProgressHandler(
    private val viewModel: ZPlatformViewModel
) : (ZPInitializeProgress) -> Unit {
    override fun invoke(progress: ZPInitializeProgress) {
        // Emission runs in viewModelScope, so it stops once the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.initializeProgressChannel.emit(progress) }
    }
}
