/*
 * Connects an edit-list screen's binder to the view layer. Every ZPlatformEditListDataBridge
 * override here forwards to the bridge property, which the code shown never assigns. While bridge
 * is unset, these overrides return null or false, or do nothing. initialise gives
 * EditListUiHandler to the binder, which turns the binder's requests into emissions on this
 * class's PublishSubjects and on members inherited from PlatformViewModel2. bridge must be
 * assigned before initialise, the data fetch or the bind calls are used.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.ZPlatformEditListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import io.reactivex.subjects.PublishSubject

internal class EditListViewModel : PlatformViewModel2(), ZPlatformEditListDataBridge {

    /**
     * updateData always sends null in the Int? slot, since it supplies no position.
     */
    val contentPatternUpdates = PublishSubject.create<Pair<ZPlatformContentPatternData, Int?>>()

    /**
     * Both visibility overloads emit a list. The single-item overload wraps its item in a
     * one-element list.
     */
    val listItemVisibilityUpdates = PublishSubject.create<Pair<List<ZPlatformContentPatternData>, Boolean>>()

    /**
     * Keyed by the item's unique id: for example, updateListItemUI("row-3", v) emits ("row-3", v).
     * The subscriber has to find the matching row itself.
     */
    val listItemUpdates = PublishSubject.create<Pair<String, ZPlatformViewData>>()

    val scrollPositionRequests = PublishSubject.create<Pair<Int, Boolean>>()

    /**
     * Holds the row's unique id first and the key passed to requestFocusListItemUI second.
     */
    val focusListItemRequests = PublishSubject.create<Pair<String, String>>()

    /**
     * Public and mutable. While it is null, every delegating override below does nothing or
     * returns null or false.
     */
    var bridge : ZPlatformEditListDataBridge? = null

    // Forwards the binder's UI requests to the view model's event streams.
    inner class EditListUiHandler : ZPlatformOnEditListUIHandler {

        override fun updateData(data: ZPlatformContentPatternData) {
            // The type arguments are spelled out so that the pair carries the subject's nullable
            // Int type.
            contentPatternUpdates.onNext(Pair<ZPlatformContentPatternData, Int?>(data, null))
        }


        override fun updateListItemVisibility(
            data: ZPlatformContentPatternData,
            visible: Boolean
        ) {
            listItemVisibilityUpdates.onNext(Pair(arrayListOf(data), visible))
        }

        override fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData) {
            listItemUpdates.onNext(Pair(uniqueId, viewData))
        }

        override fun updateListItemVisibility(
            data: List<ZPlatformContentPatternData>,
            visible: Boolean
        ) {
            listItemVisibilityUpdates.onNext(Pair(data, visible))
        }

        override fun scrollToPosition(position: Int, smooth: Boolean) {
            scrollPositionRequests.onNext(Pair(position, smooth))
        }

        override fun requestFocusListItemUI(uniqueId: String, key: String) {
            focusListItemRequests.onNext(Pair(uniqueId, key))
        }

        override fun checkPermissions(permissions: Array<String>) {
            // postValue may run off the main thread. If several posts arrive before the main
            // thread runs, observers may see only the last array.
            permissionResultRequests.postValue(permissions)
        }

        override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {
            // The cast erases T so that pairs of any type share one stream. The subscriber must
            // only pass the callback values taken from the same LiveData.
            liveDataSubscriptions.onNext(data to callback as (Any?) -> Unit)
        }

        override fun refresh() {
            titleLiveData.postValue("")
        }

        override fun renderUIState(
            uiStateType: ZPlatformUIProtoConstants.ZPUIStateType,
            show: Boolean,
            message: String?
        ) {
            uiStateTypeAndMessage.postValue(Triple(uiStateType, show, message))
        }

        override fun requestFocusItemUI(key: String) {
            stringEvents.onNext(key)
        }

        override fun requestPermissions(permissions: Array<String>) {
            permissionRequests.postValue(permissions)
        }

        override fun setDrawerLockMode(lockMode: Int) {
            pageIndex.postValue(lockMode)
        }

        override fun getSavedInstanceState(): Bundle? {
            return savedState
        }

        override fun getViewModelScope() = this@EditListViewModel.viewModelScope

        override fun renderSegmentUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) {
            setSegmentVisibility(segmentType)
        }

        override fun showToast(message: String) {
            setMessage(message)
        }

        override fun updateSegmentItemUI(
            segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
            viewData: ZPlatformViewData
        ) {
            setSegmentData(segmentType, arrayListOf(viewData))
        }

        override fun updateSegmentItemUI(
            segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
            viewDataList: List<ZPlatformViewData>
        ) {
            setSegmentData(segmentType, viewDataList)
        }
    }

    /**
     * Declared after the inner class but still created during construction, so it exists before
     * initialise passes it to the bridge.
     */
    internal val editListUiHandler = EditListUiHandler()

    override fun initialise(bundle: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit) {
        // Gives the binder this view model's handler and the inherited navigationHandler, so the
        // binder's UI calls come back through EditListUiHandler.
        initialize(bundle, onSuccess, onFail, editListUiHandler, navigationHandler)
    }

    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        bridge?.onCheckPermissionsResult(permissionsResult)
    }

    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        bridge?.onRequestPermissionsResult(permissionsResult)
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        bridge?.onResultData(requestKey,bundle)
    }

    override fun passData(): Bundle? {
       return bridge?.passData()
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
       // Returns null rather than the items passed in when no bridge is set, so callers must
       // handle a missing result.
       return bridge?.bindListItem(data,items)
    }

    override fun bindSectionItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
       return bridge?.bindSectionItem(data,items)
    }

    override fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // With no bridge, neither callback is called, so a caller waiting on onSuccess or onFail
        // gets no answer.
        bridge?.getZPlatformEditListData(onSuccess,onFail)
    }

    /**
     * Returns the bridge's Boolean as it is. With no bridge, the elvis operator makes the result
     * false.
     */
    override fun getZPlatformListHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) = bridge?.getZPlatformListHeaderData(onHeaderSuccess,onFail) ?: false

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        bridge?.initialize(bundle,onSuccess,onFail,editListUIHandler,navigationHandler)
    }

    override fun onListRendered() {
        bridge?.onListRendered()
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? {
       return bridge?.onBackPressed()
    }
}
