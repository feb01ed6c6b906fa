/*
 * Wraps a list loaded for the edit list view model in LoadMoreSuccess with isRefresh false, and
 * emits it on that view model's resultEvents.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.util.LoadMoreSuccess
import kotlin.jvm.internal.Lambda

internal class ViewModelListLambda(private val viewModel: EditListViewModel): Lambda<Unit>(1), (ArrayList<ZPlatformContentPatternData>) -> Unit {
    override fun invoke(patternDataList: ArrayList<ZPlatformContentPatternData>) {
        viewModel.resultEvents.onNext(LoadMoreSuccess(patternDataList, false))
    }
}
