/*
 * Emits a single pattern item as a Success event on the edit list view model's resultEvents,
 * serving as a one-argument function.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.util.Success
import kotlin.jvm.internal.Lambda

internal class ViewModelPatternLambda(private val viewModel: EditListViewModel) : Lambda<Unit>(1), (ZPlatformContentPatternData) -> Unit {
    override fun invoke(patternData: ZPlatformContentPatternData) {
        viewModel.resultEvents.onNext(Success(patternData))
    }
}
