/*
 * Adapts a view model into a callback that writes each received UI state type to its uiStateType
 * LiveData.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class UiStateForwarder(val viewModel: PlatformViewModel2) : (ZPUIStateType) -> Unit {
    override fun invoke(stateType: ZPUIStateType) {
        viewModel.uiStateType.value = stateType
    }
}
