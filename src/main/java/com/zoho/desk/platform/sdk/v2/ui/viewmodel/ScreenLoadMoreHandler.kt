/*
 * Turns a have-more flag into a load-more-complete list update on the screen view model's list
 * stream.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.sdk.util.ListUpdate
import kotlinx.coroutines.launch

internal class ScreenLoadMoreHandler(private val viewModel: ScreenViewModel) :
    (Boolean) -> Unit {

    override fun invoke(haveMore: Boolean) {
        // Both true and false produce an update; the flag rides along unchanged.
        viewModel.viewModelScope.launch {
            viewModel._list.emit(ListUpdate.OnLoadMoreComplete(haveMore))
        }
    }
}
