/*
 * Provides a no-argument callback that sets the view model's uiStateType to UNRECOGNIZED whenever
 * it is invoked.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class UnrecognizedStateCallback(val viewModel: PlatformViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.uiStateType.value = ZPUIStateType.UNRECOGNIZED
    }
}
