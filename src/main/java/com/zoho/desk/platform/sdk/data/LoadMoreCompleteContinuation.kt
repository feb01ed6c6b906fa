/*
 * Tells list observers that paging finished and whether more items can still load.
 */
package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.sdk.util.ListUpdate

suspend fun ZPListViewData.loadMoreComplete(isLoadMoreAvailable: Boolean) {
    // emit is a suspending call, so this extension must run inside a coroutine.
    mNotifierType.emit(ListUpdate.OnLoadMoreComplete(isLoadMoreAvailable))
}
