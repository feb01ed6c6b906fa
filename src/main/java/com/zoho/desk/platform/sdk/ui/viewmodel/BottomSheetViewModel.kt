/*
 * Adapts a nullable ZPlatformBottomSheetDataBridge to the bottom sheet screen. Each data-bridge
 * call is forwarded to bridge. uiHandler turns the bridge's UI requests into emissions on Rx
 * subjects and LiveData that the view observes. initialise is the entry point: it hands uiHandler
 * and navigationHandler to the bridge, so bridge must be assigned first. Otherwise that call, like
 * every other forwarded one, does nothing. List loading goes through loadListData, whose callbacks
 * report each outcome on resultEvents.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

import kotlinx.coroutines.CoroutineScope

import io.reactivex.subjects.PublishSubject

/**
 * The class is both the bridge its callers see and a wrapper around a second bridge that does the
 * work, so its results depend wholly on that delegate.
 */
internal class BottomSheetViewModel : PlatformViewModel2(), ZPlatformBottomSheetDataBridge {

    /**
     * While null, forwarded calls are skipped, nullable getters return null and getLoadMoreOffset
     * returns -1.
     */
    var bridge: ZPlatformBottomSheetDataBridge? = null

    companion object {
        /**
         * The same refresh flag tags both callbacks and is passed as the loadmore argument. So
         * loadListData(vm) requests with false, while loadListData(vm, true) requests with true
         * and marks the emitted result as a refresh.
         */
        fun loadListData(viewModel: BottomSheetViewModel, refresh: Boolean = false) {
            viewModel.getZPlatformListData(
                ListSuccessCallback(viewModel, refresh),
                StateFailCallback(viewModel, refresh),
                refresh
            )
        }
    }

    /**
     * PublishSubject replays nothing, so items emitted before the view subscribes are lost. Each
     * pair holds a list item's unique id and its new view data.
     */
    val listItemUpdates = PublishSubject.create<Pair<String, ZPlatformViewData>>()
    /**
     * The second element is the insert position, or null when the caller gave none. Single items
     * are wrapped in a one-element list so observers handle one shape.
     */
    val insertDataSubject = PublishSubject.create<Pair<ArrayList<ZPlatformContentPatternData>, Int?>>()
    /**
     * The position is null when the overload without a position was used.
     */
    val updateDataSubject = PublishSubject.create<Pair<ZPlatformContentPatternData, Int?>>()
    /**
     * Pairs an item with the views to rebind; the single-view overload wraps its view in a
     * one-element list.
     */
    val updateDataViewsSubject = PublishSubject.create<Pair<ZPlatformContentPatternData, List<ZPlatformViewData>>>()
    /**
     * Always carries a list, since removing one item wraps it first.
     */
    val removeDataSubject = PublishSubject.create<List<ZPlatformContentPatternData>>()
    /**
     * Holds the target position and whether the scroll is smooth.
     */
    val scrollPositionSubject = PublishSubject.create<Pair<Int, Boolean>>()
    /**
     * These are set with postValue, so several posts before the main thread runs deliver only the
     * latest value.
     */
    val clearDataLiveData = MutableLiveData<Boolean>()
    val loadMoreLiveData = MutableLiveData<Boolean>()

    // Forwards the bridge's UI requests to the view model's streams
    private val uiHandler = object : ZPlatformOnBottomSheetUIHandler {
        override fun <T> observeLiveData(
            data: LiveData<T>,
            callback: (T) -> Unit
        ) {
            // The callback is cast to take Any? so it fits the shared liveDataSubscriptions
            // stream. Erasure lets this run, provided whoever invokes it passes only values from
            // data.
            @Suppress("UNCHECKED_CAST")
            liveDataSubscriptions.onNext(data to (callback as (Any?) -> Unit))
        }

        override fun setExpanded(enabled: Boolean) {
            visibilityFlagsEvents.onNext(enabled to true)
        }

        override fun setDrawerLockMode(lockMode: Int) {
            pageIndex.postValue(lockMode)
        }

        override fun refresh() {
            titleLiveData.postValue("")
        }

        override fun insertData(data: ZPlatformContentPatternData) {
            insertDataSubject.onNext(Pair(arrayListOf(data), null))
        }

        override fun insertData(data: ArrayList<ZPlatformContentPatternData>) {
            insertDataSubject.onNext(Pair(data, null))
        }

        override fun insertData(
            data: ZPlatformContentPatternData,
            insertPosition: Int
        ) {
            insertDataSubject.onNext(Pair(arrayListOf(data), insertPosition))
        }

        override fun insertData(
            data: ArrayList<ZPlatformContentPatternData>,
            insertPosition: Int
        ) {
            insertDataSubject.onNext(Pair(data, insertPosition))
        }

        override fun updateData(data: ZPlatformContentPatternData) {
            updateDataSubject.onNext(Pair(data, null))
        }

        override fun updateData(data: ZPlatformContentPatternData, position: Int) {
            updateDataSubject.onNext(Pair(data, position))
        }

        override fun updateData(
            data: ZPlatformContentPatternData,
            viewDataList: List<ZPlatformViewData>
        ) {
            updateDataViewsSubject.onNext(Pair(data, viewDataList))
        }

        override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData) {
            updateDataViewsSubject.onNext(Pair(data, arrayListOf(viewData)))
        }

        override fun removeData(data: ZPlatformContentPatternData) {
            removeDataSubject.onNext(arrayListOf(data))
        }

        override fun removeData(data: List<ZPlatformContentPatternData>) {
            removeDataSubject.onNext(data)
        }

        // Only ever posts true, as a signal to clear the list.
        override fun clearData() {
            clearDataLiveData.postValue(true)
        }

        override fun showToast(message: String) {
            setMessage(message)
        }

        override fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData) {
            listItemUpdates.onNext(Pair(uniqueId, viewData))
        }

        // Bundles state, loader flag and optional message into one value so the observer receives
        // them together.
        override fun renderUIState(uiStateType: ZPUIStateType, isLoaderExit: Boolean, message: String?) {
            uiStateTypeAndMessage.postValue(Triple(uiStateType, isLoaderExit, message))
        }

        override fun renderSegmentUI(segmentType: ZPSegmentType) {
            setSegmentVisibility(segmentType)
        }

        override fun updateSegmentItemUI(
            segmentType: ZPSegmentType,
            viewData: ZPlatformViewData
        ) {
            setSegmentData(segmentType, arrayListOf(viewData))
        }

        override fun updateSegmentItemUI(
            segmentType: ZPSegmentType,
            viewDataList: List<ZPlatformViewData>
        ) {
            setSegmentData(segmentType, viewDataList)
        }

        override fun requestFocusItemUI(key: String) {
            stringEvents.onNext(key)
        }

        override fun checkPermissions(permissions: Array<String>) {
            permissionResultRequests.postValue(permissions)
        }

        override fun requestPermissions(permissions: Array<String>) {
            permissionRequests.postValue(permissions)
        }

        // May be null when no saved state is held.
        override fun getSavedInstanceState(): Bundle? {
            return savedState
        }

        // The qualified this is needed because a plain this here means the anonymous handler. The
        // scope is cancelled when the view model is cleared.
        override fun getViewModelScope(): CoroutineScope {
            return this@BottomSheetViewModel.viewModelScope
        }

        override fun scrollToPosition(position: Int, isSmooth: Boolean) {
            scrollPositionSubject.onNext(Pair(position, isSmooth))
        }

        // Posted, so the observer sees the last value set before the main thread runs.
        override fun enableLoadMore(isEnabled: Boolean) {
            loadMoreLiveData.postValue(isEnabled)
        }

    }

    override fun getDiffUtil(): ZPlatformDiffUtil? {
        return bridge?.getDiffUtil()
    }

    override fun getLoadMoreOffset(): Int {
        // -1 stands for no offset when no bridge is set.
        return bridge?.getLoadMoreOffset() ?: -1
    }

    override fun getZPlatformListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        loadmore: Boolean
    ) {
        // Without a bridge neither callback runs, so a loadListData call emits nothing on
        // resultEvents.
        bridge?.getZPlatformListData(onSuccess, onFail, loadmore)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return bridge?.bindListItem(data, items)
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // The handlers given here are how the bridge reaches the view; initialise supplies this
        // class's own uiHandler.
        bridge?.initialize(bundle, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? {
        return bridge?.onBackPressed()
    }

    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        bridge?.onCheckPermissionsResult(permissionsResult)
    }

    override fun onExpanded() {
        bridge?.onExpanded()
    }

    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        bridge?.onRequestPermissionsResult(permissionsResult)
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        bridge?.onResultData(requestKey, bundle)
    }

    override fun onStateChanged(state: Int) {
        bridge?.onStateChanged(state)
    }

    override fun passData(): Bundle? {
        return bridge?.passData()
    }

    override fun bindSectionItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return bridge?.bindSectionItem(data, items)
    }

    /**
     * Passes this view model's uiHandler and navigationHandler, so the bridge's UI requests land
     * on the streams above. A bridge assigned after this call misses it.
     */
    override fun initialise(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) = initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler)


}
