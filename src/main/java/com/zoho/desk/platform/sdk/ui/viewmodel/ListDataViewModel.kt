/*
 * Backs a list screen by standing between the screen and an external list data bridge. Calls from
 * the bridge arrive on the private list UI handler, which turns each one into an event on an
 * RxJava subject or a value posted to LiveData for the screen to observe. Calls from the screen go
 * through the overrides below, each of which forwards to listDataBridge. When no bridge is set,
 * each override falls back to null, false or -1. The bridge must be assigned before initialise,
 * since that call is what hands the handler to the bridge through initialize.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.util.LoadMoreFailure
import com.zoho.desk.platform.sdk.util.LoadMoreSuccess
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope

class ListDataViewModel : PlatformViewModel2(), ZPlatformListDataBridge {
    /**
     * Receives UI commands from the bridge once initialise has passed it on. A subject emission
     * reaches only the subscribers present at that moment, so commands sent before the screen
     * subscribes are lost. LiveData posts are delivered on the main thread, and if several land
     * before it runs, only the last one is kept.
     */
    private val listUIHandler: ZPlatformOnListUIHandler = object : ZPlatformOnListUIHandler {
        override fun insertData(data: ArrayList<ZPlatformContentPatternData>) {
            // A null position marks an insert with no index given, while the positional overloads
            // below send the index. Single items are wrapped in a one-element list, so every
            // insert shares one stream.
            listInsertSubject.onNext(Pair<ArrayList<ZPlatformContentPatternData>, Int?>(data, null))
        }

        override fun updateData(data: ZPlatformContentPatternData) {
            // As with inserts, a null position tells the subscriber that no index was given.
            updateSubject.onNext(Pair<ZPlatformContentPatternData, Int?>(data, null))
        }

        override fun removeData(data: ZPlatformContentPatternData) {
            // Wrapped in a list so that single and batch removals share removeSubject.
            removeSubject.onNext(arrayListOf(data))
        }

        override fun insertData(data: ArrayList<ZPlatformContentPatternData>, position: Int) {
            listInsertSubject.onNext(Pair<ArrayList<ZPlatformContentPatternData>, Int?>(data, position))
        }

        override fun insertData(data: ZPlatformContentPatternData, position: Int) {
            listInsertSubject.onNext(Pair<ArrayList<ZPlatformContentPatternData>, Int?>(arrayListOf(data), position))
        }

        override fun updateData(data: ZPlatformContentPatternData, position: Int) {
            updateSubject.onNext(Pair<ZPlatformContentPatternData, Int?>(data, position))
        }

        override fun removeData(data: List<ZPlatformContentPatternData>) {
            removeSubject.onNext(data)
        }
        override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData) {
            // A single view data is wrapped in a list, so both overloads feed one stream of (item,
            // views) pairs.
            viewDataUpdateSubject.onNext(Pair(data, arrayListOf(viewData)))
        }

        override fun updateData(data: ZPlatformContentPatternData, viewDataList: List<ZPlatformViewData>) {
            viewDataUpdateSubject.onNext(Pair(data, viewDataList))
        }

        override fun clearData() {
            // Posted to LiveData rather than a subject, so an observer that attaches later still
            // receives the latest value.
            clearFlag.postValue(true)
        }

        override fun insertData(data: ZPlatformContentPatternData) {
            listInsertSubject.onNext(Pair(arrayListOf(data), null))
        }

        override fun setDrawerLockMode(lockMode: Int) {
            pageIndex.postValue(lockMode)
        }

        // Hands the bridge this view model's scope, so coroutines started there are cancelled when
        // the view model is cleared.
        override fun getViewModelScope(): CoroutineScope = this@ListDataViewModel.viewModelScope

        override fun renderUIState(uiStateType: ZPUIStateType, isLoading: Boolean, msg: String?) {
            uiStateTypeAndMessage.postValue(Triple(uiStateType, isLoading, msg))
        }

        override fun renderSegmentUI(segmentType: ZPSegmentType) {
            setSegmentVisibility(segmentType)
        }

        override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData) {
            setSegmentData(segmentType, arrayListOf(viewData))
        }

        override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewDataList: List<ZPlatformViewData>) {
            setSegmentData(segmentType, viewDataList)
        }

        override fun refresh() {
            titleLiveData.postValue("")
        }

        override fun search(query: String?) {
            titleLiveData.postValue(query)
        }

        override fun scrollToPosition(position: Int, shouldSmoothScroll: Boolean) {
            // Position and scroll style are passed unchanged, and the subscriber is left to check
            // that the position is in range.
            scrollSubject.onNext(Pair(position, shouldSmoothScroll))
        }

        override fun setExpanded(expand: Boolean, animate: Boolean) {
            visibilityFlagsEvents.onNext(expand to animate)
        }

        override fun checkPermissions(permissions: Array<String>) {
            permissionResultRequests.postValue(permissions)
        }

        override fun requestPermissions(permissions: Array<String>) {
            permissionRequests.postValue(permissions)
        }

        override fun requestFocusItemUI(key: String) {
            stringEvents.onNext(key)
        }
        override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {
            // The callback is cast to take Any?, so pairs for any T can share one subject. The
            // subscriber must call each callback only with values from the LiveData it was paired
            // with.
            liveDataSubscriptions.onNext(data to callback as (Any?) -> Unit)
        }

        override fun getSavedInstanceState(): Bundle? {
            // Returns whatever savedState the base view model holds, which may be null.
            return savedState
        }

        override fun showToast(message: String) {
            setMessage(message)
        }

        override fun enableLoadMore(enable: Boolean) {
            // Like clearFlag, this is a LiveData value, so a late observer still sees whether load
            // more is on.
            loadMoreFlag.postValue(enable)
        }
    }

    /**
     * Last query passed to getZPlatformListData, recorded even when no bridge is set.
     */
    var query: String? = null
    val listInsertSubject = PublishSubject.create<Pair<ArrayList<ZPlatformContentPatternData>, Int?>>()
    val updateSubject = PublishSubject.create<Pair<ZPlatformContentPatternData, Int?>>()
    val viewDataUpdateSubject = PublishSubject.create<Pair<ZPlatformContentPatternData, List<ZPlatformViewData>>>()
    val removeSubject = PublishSubject.create<List<ZPlatformContentPatternData>>()
    val scrollSubject = PublishSubject.create<Pair<Int, Boolean>>()
    val clearFlag = MutableLiveData<Boolean>()
    val loadMoreFlag = MutableLiveData<Boolean>()

    /**
     * Requests list data and turns the bridge's callbacks into LoadMoreSuccess or LoadMoreFailure
     * events on resultEvents. Each event carries isRefresh, so the subscriber can tell a refresh
     * from a further page. With no bridge set, no event is emitted at all.
     */
    fun loadListData(query: String? = null, isRefresh: Boolean = false) {
        getZPlatformListData(
            onListSuccess = { items ->
                resultEvents.onNext(LoadMoreSuccess(items, isRefresh))
            },
            onFail = { stateType ->
                resultEvents.onNext(LoadMoreFailure(stateType, isRefresh))
            },
            query = query,
            isRefresh = isRefresh
        )
    }

    /**
     * Target of every forwarded call; while it is null, the overrides do nothing and return their
     * fallbacks.
     */
    var listDataBridge: ZPlatformListDataBridge? = null
    /**
     * Passes the private handler and the inherited navigationHandler to the bridge. onSuccess and
     * onFail run only if a bridge is set and the bridge calls them.
     */
    override fun initialise(
        bridge: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        initialize(
            bundle = bridge,
            onSuccess = onSuccess,
            onFail = onFail,
            listUIHandler = listUIHandler,
            navigationHandler = navigationHandler
        )
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // Returns null when no bridge is set, as do the other nullable forwards.
        return listDataBridge?.bindListItem(data, items)
    }

    override fun bindSectionItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return listDataBridge?.bindSectionItem(data, items)
    }

    override fun getDiffUtil(): ZPlatformDiffUtil? {
        return listDataBridge?.getDiffUtil()
    }

    override fun getLoadMoreOffset(): Int {
        // Returns -1 when no bridge is set.
        return listDataBridge?.getLoadMoreOffset() ?: -1
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        query: String?,
        isRefresh: Boolean
    ) {
        // Stored before forwarding, so query reflects the last request even if that request fails
        // or no bridge answers.
        this.query = query
        listDataBridge?.getZPlatformListData(onListSuccess, onFail, query, isRefresh)
    }

    override fun getZPlatformListHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ): Boolean {
        // Returns false when no bridge is set.
        return listDataBridge?.getZPlatformListHeaderData(
            onHeaderSuccess,
            onFail
        ) ?: false
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        listDataBridge?.initialize(
            bundle,
            onSuccess,
            onFail,
            listUIHandler,
            navigationHandler
        )
    }

    override fun isItemCacheNeeded(): Boolean {
        return listDataBridge?.isItemCacheNeeded() ?: false
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? {
        // Null without a bridge; otherwise the bridge's result is returned as it is.
        return listDataBridge?.onBackPressed()
    }

    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        listDataBridge?.onCheckPermissionsResult(permissionsResult)
    }

    override fun onListRendered() {
        listDataBridge?.onListRendered()
    }

    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        listDataBridge?.onRequestPermissionsResult(permissionsResult)
    }

    override fun onResultData(requestKey: String, datas: Bundle?) {
        listDataBridge?.onResultData(requestKey, datas)
    }

    override fun passData(): Bundle? {
        return listDataBridge?.passData()
    }
}
