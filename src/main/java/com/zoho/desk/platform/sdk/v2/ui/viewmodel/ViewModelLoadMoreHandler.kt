/*
 * Reports the end of a load-more request as a list update on a ZPlatformViewModel's list change
 * channel.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.sdk.util.ListUpdate
import kotlinx.coroutines.launch

internal class ViewModelLoadMoreHandler(private val viewModel: ZPlatformViewModel) :
    (Boolean) -> Unit {

    override fun invoke(haveMore: Boolean) {
        // The have-more flag is wrapped as is, so consumers decide whether paging continues.
        viewModel.viewModelScope.launch {
            viewModel.listChangeChannel.emit(ListUpdate.OnLoadMoreComplete(haveMore))
        }
    }
}
