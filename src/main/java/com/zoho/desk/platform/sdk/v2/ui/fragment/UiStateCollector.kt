/*
 * Renders a UI state on the fragment, first marking the headless data as not loaded whenever a
 * load state is shown.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.sdk.v2.ui.util.renderUiState

internal class UiStateCollector(
    private val state: ZPUIState,
    private val fragment: PlatformFragment,
) {
    fun collect() {
        // Any other state leaves the loaded flag unchanged before rendering.
        if (state is ZPUIState.Show && state.type == ZPUIStateType.LOAD) {
            fragment.headlessUIData.loaded = false
        }

        fragment.renderUiState(state, null)
    }
}
