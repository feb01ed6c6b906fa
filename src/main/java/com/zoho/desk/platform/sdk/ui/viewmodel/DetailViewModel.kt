/*
 * Connects a detail screen's binder to the view layer. bindDetailBridge finds or builds the binder
 * for a host and keeps it as detailDataBridge, and every ZPlatformDetailDataBridge override here
 * delegates to it and does nothing while it is unset. In the other direction, initialise gives
 * DetailUiHandler to the binder, which turns the binder's UI calls into emissions on this class's
 * PublishSubjects and on members inherited from PlatformViewModel2. bindDetailBridge has to run
 * before initialise or bindHeaderCallbacks.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.ZPlatformDetailDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.util.BinderRegistry
import com.zoho.desk.platform.sdk.util.Failure
import com.zoho.desk.platform.sdk.util.Success
import io.reactivex.subjects.PublishSubject

internal class DetailViewModel : PlatformViewModel2(), ZPlatformDetailDataBridge {

    /**
     * Both header overloads emit a list, so subscribers handle only one shape. Like any
     * PublishSubject, it does not replay values sent before a subscriber attaches.
     */
    val headerItems = PublishSubject.create<ArrayList<ZPlatformViewData>>()

    /**
     * Packs scrollTo's arguments as ((x, y, animate), viewKey). For example, scrollTo(0, 120,
     * true, "body") emits ((0, 120, true), "body").
     */
    val scrollRequests = PublishSubject.create<Pair<Triple<Int, Int, Boolean>, String>>()

    /**
     * Carries a callback instead of a value. Nothing here computes the offset, so a subscriber
     * must invoke the callback. If no subscriber is attached, the request is dropped and the
     * binder never gets an answer.
     */
    val segmentOffsetRequests = PublishSubject.create<Triple<ZPlatformUIProtoConstants.ZPSegmentType, ZPlatformViewData?, (Int) -> Unit>>()

    /**
     * Stays null until bindDetailBridge finds a binder of the detail bridge type.
     */
    private var detailDataBridge : ZPlatformDetailDataBridge? = null

    internal val detailUiHandler = DetailUiHandler()

    // Forwards the binder's UI requests to the view model's event streams.
    inner class DetailUiHandler : ZPlatformOnDetailUIHandler {
        override fun updateHeaderItemUI(viewData: ZPlatformViewData) {
            headerItems.onNext(arrayListOf(viewData))
        }

        override fun updateHeaderItemUI(viewData: ArrayList<ZPlatformViewData>) {
            headerItems.onNext(viewData)
        }

        override fun scrollTo(x: Int, y: Int, animate: Boolean, viewKey: String) {
            scrollRequests.onNext(Pair(Triple(x, y, animate), viewKey))
        }

        override fun getViewOffsetTop(
            segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
            data: ZPlatformViewData?,
            result: (Int) -> Unit
        ) {
            segmentOffsetRequests.onNext(Triple(segmentType, data, result))
        }

        override fun setExpanded(expanded: Boolean, animate: Boolean) {
            visibilityFlagsEvents.onNext(Pair(expanded, animate))
        }

        override fun checkPermissions(permissions: Array<String>) {
            // postValue may be called off the main thread. If several posts land before the main
            // thread runs, observers see only the last array.
            permissionResultRequests.postValue(permissions)
        }

        override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {
            // The cast erases T so that pairs of any type can share one stream. The subscriber
            // must only call the callback with values taken from the same LiveData.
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

        override fun getViewModelScope() = this@DetailViewModel.viewModelScope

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
            // Wraps the single item in a list so that both overloads reach setSegmentData with the
            // same shape.
            setSegmentData(segmentType, arrayListOf(viewData))
        }

        override fun updateSegmentItemUI(
            segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
            viewDataList: List<ZPlatformViewData>
        ) {
            setSegmentData(segmentType, viewDataList)
        }
    }

    override fun initialise(bundle: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit) {
        // Passes this view model's own handler and the inherited navigationHandler, so the
        // binder's UI calls come back through DetailUiHandler.
        initialize(bundle, onSuccess, onFail, detailUiHandler, navigationHandler)
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? {
        return detailDataBridge?.onBackPressed()
    }

    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        detailDataBridge?.onCheckPermissionsResult(permissionsResult)
    }

    override fun passData(): Bundle? {
       return detailDataBridge?.passData()
    }

    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        detailDataBridge?.onRequestPermissionsResult(permissionsResult)
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        detailDataBridge?.onResultData(requestKey,bundle)
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        detailDataBridge?.getZPlatformHeaderData(onHeaderSuccess, onFail)
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        detailDataBridge?.initialize(bundle, onSuccess, onFail, detailUIHandler, navigationHandler)
    }

    fun bindDetailBridge(
        binderFactory: BinderRegistry,
        host: String,
        zpScreen: ZPlatformUIProto.ZPScreen,
        initialData: Bundle?
    ) {
        // The lookup runs only while no bridge is bound. A bound bridge is kept even if a later
        // call passes a different host or screen.
        if (detailDataBridge == null) {
            // getOrPut caches the binder per host in the registry, so a second view model for the
            // same host reuses that binder instead of preparing a new one.
            val binder = binderFactory.binders.getOrPut(host) {
                binderFactory.prepareBinder(zpScreen, initialData)
            }
            // A binder of another type leaves the field null. The next call then repeats the
            // lookup and gets the same cached binder.
            detailDataBridge = binder as? ZPlatformDetailDataBridge
        }
        // Runs on every call and hands the base class the current bridge, which can still be null.
        setDataBridge(detailDataBridge)
    }
    /**
     * Turns the header callbacks into Success or Failure events on resultEvents. With no bridge
     * bound, neither callback fires and nothing is emitted.
     */
    fun bindHeaderCallbacks() {
        getZPlatformHeaderData({
            resultEvents.onNext(Success(it))
        }, {
            resultEvents.onNext(Failure(it))
        })
    }
}
