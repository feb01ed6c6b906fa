/*
 * Holds the screen-facing state for a platform-driven UI and forwards binding, action, utility and
 * input calls to a separately supplied bridge. setDataBridge stores one bridge object and, through
 * safe casts, also uses it as the action, utility and input bridge when it implements those
 * interfaces. Every delegated call is null-safe, so an unset bridge yields null, false or nothing.
 * Outgoing state travels two ways: MutableLiveData fields keep the latest value for observers,
 * while PublishSubject fields hand each emission only to subscribers present at that moment.
 * onCleared drops all bridge references, after which delegations no longer reach any bridge.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformInitialiseDataBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.util.DataResult
import io.reactivex.subjects.PublishSubject

/**
 * Subclasses supply only initialise; the remaining bridge interfaces are met by forwarding, so
 * this view model can itself be passed wherever a data, action, utility or input bridge is
 * expected.
 */
abstract class PlatformViewModel2: ViewModel(), ZPlatformBaseDataBridge, ZPlatformInitialiseDataBridge, ZPlatformActionBridge, ZPlatformUtilityBridge,
    ZPlatformInputActionBridge {

    var savedState: Bundle?=null
    var stashedState: Bundle?=null
    var arguments: Bundle?=null
    /**
     * Exposed as plain Java fields with no accessors; setDataBridge sets all four together, while
     * writing them one by one can leave them pointing at different objects.
     */
    @JvmField var dataBridge: ZPlatformBaseDataBridge? = null
    @JvmField var actionBridge: ZPlatformActionBridge? = null
    @JvmField var utilityBridge: ZPlatformUtilityBridge? = null
    @JvmField var inputActionBridge: ZPlatformInputActionBridge? = null
    /**
     * Segment visibility flags; setSegmentVisibility only ever writes true, and nothing in this
     * class sets them back to false.
     */
    val topNavigationBarVisible: MutableLiveData<Boolean> = MutableLiveData()
    val searchVisible: MutableLiveData<Boolean> = MutableLiveData()
    val bottomNavigationBarVisible: MutableLiveData<Boolean> = MutableLiveData()
    val listItemVisible: MutableLiveData<Boolean> = MutableLiveData()
    val listHeaderVisible: MutableLiveData<Boolean> = MutableLiveData()
    val containerVisible: MutableLiveData<Boolean> = MutableLiveData()
    val collapsingHeaderVisible: MutableLiveData<Boolean> = MutableLiveData()
    val floatingHeaderVisible: MutableLiveData<Boolean> = MutableLiveData()
    val keyboardAccessoryViewVisible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Packs a UI state, a flag and an optional message into one value, so a single observer update
     * delivers all three.
     */
    val uiStateTypeAndMessage: MutableLiveData<Triple<ZPUIStateType, Boolean, String?>> = MutableLiveData()
    /**
     * Segment item lists are published as events: a subscriber attaching after an onNext misses
     * that list, unlike keyboardAccessoryItems, which keeps its latest list.
     */
    val topNavigationBarItems: PublishSubject<List<ZPlatformViewData>> = PublishSubject.create()
    val searchItems: PublishSubject<List<ZPlatformViewData>> = PublishSubject.create()
    val bottomNavigationBarItems: PublishSubject<List<ZPlatformViewData>> = PublishSubject.create()
    val listItems: PublishSubject<List<ZPlatformViewData>> = PublishSubject.create()
    val collapsingHeaderItems: PublishSubject<List<ZPlatformViewData>> = PublishSubject.create()
    val floatingHeaderItems: PublishSubject<List<ZPlatformViewData>> = PublishSubject.create()
    val keyboardAccessoryItems: MutableLiveData<List<ZPlatformViewData>> = MutableLiveData()
    /**
     * Subclasses implement this; success gets a no-argument callback, while the other outcome
     * receives the state type.
     */
    abstract fun initialise(bundle: Bundle?, onSuccess: () -> Unit, onUnrecognizedState: (ZPUIStateType) -> Unit)

    val visibilityFlagsEvents: PublishSubject<Pair<Boolean, Boolean>> = PublishSubject.create()
    val stringEvents: PublishSubject<String> = PublishSubject.create()

    /**
     * Each emission pairs a LiveData with a callback that takes its values as Any?.
     */
    val liveDataSubscriptions: PublishSubject<Pair<LiveData<*>, (Any?) -> Unit>> = PublishSubject.create()

    val pageIndex: MutableLiveData<Int> = MutableLiveData()

    val resultEvents: PublishSubject<DataResult> = PublishSubject.create()
    val titleLiveData: MutableLiveData<String> = MutableLiveData()
    val messageLiveData: MutableLiveData<String> = MutableLiveData()
    val backPressedEvent: MutableLiveData<Boolean> = MutableLiveData()
    val navigationData: MutableLiveData<ZPlatformNavigationData> = MutableLiveData()
    val resultSubscriptionKeys: PublishSubject<String> = PublishSubject.create()
    val setResultEvents: PublishSubject<Pair<String, Bundle>> = PublishSubject.create()
    val parentResultEvents: PublishSubject<Pair<String, Bundle>> = PublishSubject.create()
    val resultAndFinishEvents: MutableLiveData<Pair<String, Bundle>> = MutableLiveData()
    val permissionRequests: MutableLiveData<Array<String>> = MutableLiveData()
    val permissionResultRequests: MutableLiveData<Array<String>> = MutableLiveData()
    val restartEvent: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Kept free of duplicates by addRequestKey; each lookup scans the whole list.
     */
    val subscribedRequestKeys: ArrayList<String> = ArrayList()
    // Turns navigation requests from the data bridge into events for the hosting screen.
    val navigationHandler: ZPlatformOnNavigationHandler = object : ZPlatformOnNavigationHandler{
        override fun onBackPressed() {
            // LiveData notifies active observers even when true is written again, so every back
            // press is delivered.
            backPressedEvent.value = true
        }

        override fun restartFragment() {
            restartEvent.value = true
        }

        override fun setParentResult(requestKey: String, data: Bundle) {
            parentResultEvents.onNext(requestKey to data)
        }

        override fun setResult(requestKey: String, data: Bundle) {
            setResultEvents.onNext(Pair(requestKey, data))
        }

        // Unlike setResult and setParentResult, this uses LiveData, so the last request is kept
        // for an observer that attaches later.
        override fun setResultAndFinish(requestKey: String, data: Bundle) {
            resultAndFinishEvents.value = Pair(requestKey, data)
        }

        // The overload without arguments builds default navigation data here and posts it the same
        // way as the overload below.
        override fun startNavigation() {
            navigationData.value = ZPlatformNavigationData.invoke().build()
        }

        override fun subscribeForResult(requestKey: String) {
            resultSubscriptionKeys.onNext(requestKey)
        }

        override fun startNavigation(builder: ZPlatformNavigationData) {
            navigationData.value = builder
        }
    }
    val uiStateType: MutableLiveData<ZPUIStateType> = MutableLiveData()



    /**
     * Because the casts are safe, a bridge implementing only ZPlatformBaseDataBridge leaves the
     * other three null; passing null clears all four.
     */
    fun setDataBridge(bridge: ZPlatformBaseDataBridge?) {
        this.dataBridge = bridge
        this.actionBridge = (bridge as? ZPlatformActionBridge)
        this.utilityBridge = (bridge as? ZPlatformUtilityBridge)
        this.inputActionBridge = (bridge as? ZPlatformInputActionBridge)
    }

    fun setSegmentVisibility(segmentType: ZPSegmentType) {
        // Segment types without a flag fall into else and change nothing.
        when (segmentType) {
            ZPSegmentType.topNavigationBar -> topNavigationBarVisible.value = true
            ZPSegmentType.search -> searchVisible.value = true
            ZPSegmentType.bottomNavigationBar -> bottomNavigationBarVisible.value = true
            ZPSegmentType.listItem -> listItemVisible.value = true
            ZPSegmentType.listHeader -> listHeaderVisible.value = true
            ZPSegmentType.container -> containerVisible.value = true
            ZPSegmentType.collapsingHeader -> collapsingHeaderVisible.value = true
            ZPSegmentType.floatingHeader -> floatingHeaderVisible.value = true
            ZPSegmentType.keyboardAccessoryView -> keyboardAccessoryViewVisible.value = true
            else -> {}
        }
    }

    // List headers and containers share one stream.
    fun setSegmentData(segmentType: ZPSegmentType, list: List<ZPlatformViewData>) {
        when (segmentType) {
            ZPSegmentType.topNavigationBar -> topNavigationBarItems.onNext(list)
            ZPSegmentType.search -> searchItems.onNext(list)
            ZPSegmentType.bottomNavigationBar -> bottomNavigationBarItems.onNext(list)
            ZPSegmentType.listHeader, ZPSegmentType.container -> listItems.onNext(list)
            ZPSegmentType.collapsingHeader -> collapsingHeaderItems.onNext(list)
            ZPSegmentType.floatingHeader -> floatingHeaderItems.onNext(list)
            // Keyboard accessory items go to LiveData instead of a subject, so the newest list is
            // replayed to observers that attach later.
            ZPSegmentType.keyboardAccessoryView -> keyboardAccessoryItems.value = list
            else -> {}
        }
    }

    /**
     * Lifecycle calls reach only dataBridge, not the action, utility or input bridge fields.
     */
    override fun onResume() {
        dataBridge?.onResume()
    }

    override fun onPause() {
        dataBridge?.onPause()
    }

    /**
     * Keeps each key once; adding "a" twice leaves a single entry.
     */
    fun addRequestKey(it: String) {
        if (!subscribedRequestKeys.contains(it))
            subscribedRequestKeys.add(it)
    }

    fun setMessage(message: String) {
        messageLiveData.value = message
    }

    /**
     * Returns null when no data bridge is set, so callers must treat null as having no binding
     * result.
     */
    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = dataBridge?.bindBottomNavigation(items)

    override fun bindDataError(uiStateType: ZPUIStateType, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? =
        dataBridge?.bindDataError(uiStateType, items)

    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? =
        dataBridge?.bindItems(data, items)

    /**
     * Nested list binding goes to utilityBridge rather than dataBridge, so it returns null when
     * the set bridge does not implement ZPlatformUtilityBridge.
     */
    override fun bindNestedListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? =
        utilityBridge?.bindNestedListItem(data, items)

    override fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? =
        dataBridge?.bindSearch(items)

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? =
        dataBridge?.bindTopNavigation(items)

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        actionBridge?.doPerform(actionKey, data)
    }

    /**
     * Without a utility bridge the call is skipped, so onCompletion is never invoked.
     */
    override fun downloadImage(photoUrl: String, onCompletion: (com.bumptech.glide.load.model.GlideUrl?, String?) -> Unit) {
        utilityBridge?.downloadImage(photoUrl, onCompletion)
    }

    override fun getZPlatformSuggestionData(sequence: CharSequence?) : ArrayList<ZPlatformContentPatternData>? =
        utilityBridge?.getZPlatformSuggestionData(sequence)

    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData>? = utilityBridge?.getZPlatformViewPagerData(recordId,fieldName)

    /**
     * Defaults to false when no utility bridge is set.
     */
    override fun isItemCacheNeeded(): Boolean = utilityBridge?.isItemCacheNeeded() ?: false

    /**
     * Input callbacks are dropped silently when the set bridge does not implement
     * ZPlatformInputActionBridge.
     */
    override fun onCheckedChange(recordId: String, fieldName: String, checked: Boolean) {
        inputActionBridge?.onCheckedChange(recordId, fieldName, checked)
    }

    /**
     * Widened to public, so code outside the class can call it; the bridges are nulled before
     * super so that later delegated calls do nothing.
     */
    public override fun onCleared() {
        dataBridge = null
        actionBridge = null
        utilityBridge = null
        inputActionBridge = null
        super.onCleared()
    }

    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
        inputActionBridge?.onFocusChange(recordId, fieldName, hasFocus)
    }

    override fun onPageSelected(recordId: String, fieldName: String, pageIndex: Int) {
        inputActionBridge?.onPageSelected(recordId, fieldName, pageIndex)
    }

    override fun onTextChange(recordId: String, fieldName: String, text: String?) {
        inputActionBridge?.onTextChange(recordId, fieldName, text)
    }

    override fun onTextSubmit(recordId: String, fieldName: String, text: String?) {
        inputActionBridge?.onTextSubmit(recordId, fieldName, text)
    }

    override fun onWebContentLoaded(recordId: String, fieldName: String) {
        inputActionBridge?.onWebContentLoaded(recordId, fieldName)
    }
}
