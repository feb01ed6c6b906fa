/*
 * Turns list change requests into ListUpdate events on one shared flow that a list view collects
 * through notifier. The inner handler is what callers get as listViewHandler: each of its methods
 * launches a coroutine in viewModelScope that emits one matching event into mNotifierType, so
 * callers never suspend. onLoadMoreComplete differs: it emits directly and suspends until the emit
 * returns.
 */
package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler
import com.zoho.desk.platform.sdk.util.ListUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

public data class ZPListViewData(val viewModelScope: CoroutineScope, val mNotifierType: MutableSharedFlow<ListUpdate>) {

    /**
     * A read-only view of mNotifierType, so every emit below reaches the collectors of notifier.
     */
    public val notifier: SharedFlow<ListUpdate> = mNotifierType.asSharedFlow()

    public val listViewHandler:ZPListViewHandler =  ListViewHandler()

    /** Tells the list that a load-more finished; isLoadMore says whether more pages may follow. */
    public suspend fun onLoadMoreComplete(isLoadMore: Boolean) {
        mNotifierType.emit(ListUpdate.OnLoadMoreComplete(isLoadMore))
    }

    /**
     * Inner, so each method reaches the outer viewModelScope and mNotifierType.
     */
    private inner class ListViewHandler : ZPListViewHandler {

        override fun insert(start: Int, count: Int) {
            // The interface methods are not suspending while emit can suspend, so each call emits
            // from its own coroutine and returns at once.
            viewModelScope.launch {
                mNotifierType.emit(ListUpdate.Insert(start,count))
            }
        }

        override fun update(start: Int, count: Int) {
            viewModelScope.launch {
                mNotifierType.emit(ListUpdate.Update(start,count))
            }
        }

        override fun delete(start: Int, count: Int) {
            viewModelScope.launch {
                mNotifierType.emit(ListUpdate.Delete(start,count))
            }
        }

        override fun move(from: Int, to: Int) {
            viewModelScope.launch {
                mNotifierType.emit(ListUpdate.Move(from,to))
            }
        }

        override fun refresh() {
            viewModelScope.launch {
                // A refresh is reported as ListUpdate.Empty, not as its own event.
                mNotifierType.emit(ListUpdate.Empty)
            }
        }

        override fun select(index: Int, scroll: Boolean) {
            viewModelScope.launch {
                mNotifierType.emit(ListUpdate.Select(index,scroll))
            }
        }

    }

}
