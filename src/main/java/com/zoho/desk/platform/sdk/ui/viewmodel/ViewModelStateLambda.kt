/*
 * Turns a failure state into a LoadMoreFailure with isRefresh false on the edit list view model's
 * resultEvents, unlike the plain Failure that its sibling sends.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.util.LoadMoreFailure
import kotlin.jvm.internal.Lambda

internal class ViewModelStateLambda(private val viewModel: EditListViewModel) : Lambda<Unit>(1), (ZPUIStateType) -> Unit {
    override fun invoke(stateType: ZPUIStateType) {
        viewModel.resultEvents.onNext(LoadMoreFailure(stateType, false))
    }
}
