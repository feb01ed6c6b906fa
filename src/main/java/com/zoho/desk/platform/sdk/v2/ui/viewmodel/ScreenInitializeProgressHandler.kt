/*
 * Relays each initialization progress value into the screen view model's progress stream, so
 * screen observers receive it.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import kotlinx.coroutines.launch

internal class ScreenInitializeProgressHandler(private val viewModel: ScreenViewModel) :
    (ZPInitializeProgress) -> Unit {

    override fun invoke(progress: ZPInitializeProgress) {
        // Launching lets this non-suspending callback reach emit, and nothing is sent once
        // viewModelScope is cancelled.
        viewModel.viewModelScope.launch {
            viewModel._initializeProgress.emit(progress)
        }
    }
}
