/*
 * Turns a failure state into a Failure event on the edit list view model's resultEvents, serving
 * as a one-argument function.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.util.Failure
import kotlin.jvm.internal.Lambda

internal class ViewModelStateForwardLambda(private val viewModel: EditListViewModel) : Lambda<Unit>(1), (ZPUIStateType) -> Unit {
    override fun invoke(stateType: ZPUIStateType) {
        viewModel.resultEvents.onNext(Failure(stateType))
    }
}
