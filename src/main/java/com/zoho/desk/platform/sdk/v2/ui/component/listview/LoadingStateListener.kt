/*
 * Forwards a loading flag to the component's list data by launching onLoadMoreComplete in that
 * data's viewModelScope; it does nothing when listData is null.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview

import kotlinx.coroutines.launch

internal class LoadingStateListener(private val component: ListComponent) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        component.listData?.let { listData ->
            listData.viewModelScope.launch {
                listData.onLoadMoreComplete(loading)
            }
        }
    }
}
