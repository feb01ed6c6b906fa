/*
 * Acts as both the screen and the list view for the platform binder by passing each call to
 * optional screen, listView, rendering and coreBinder objects, with a built-in fallback whenever
 * the target is null. Calls that the binder makes through screenHandler and listViewHandler become
 * emissions on private or internal MutableSharedFlows, and the UI collects these through the
 * read-only flows. Each emission runs in its own coroutine on viewModelScope, so the binder is
 * never suspended. These flows have no replay or buffer, so a value emitted while nothing is
 * collecting is lost. onCleared drops every delegate, and any later call then uses the fallbacks.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.ZPScreen
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPSystemActionNotifier
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.binder.core.data.ZPListItemDataSource
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler
import com.zoho.desk.platform.binder.core.handlers.ZPScreenHandler
import com.zoho.desk.platform.binder.core.util.ZPBackPress
import com.zoho.desk.platform.binder.core.util.ZPCoreBinder
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPRendering
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import com.zoho.desk.platform.sdk.util.AppPermission
import com.zoho.desk.platform.sdk.util.FragmentResult
import com.zoho.desk.platform.sdk.util.ListUpdate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ScreenViewModel : ViewModel(), ZPScreen, ZPListView {

    /**
     * Receives doPerform and initialize. When it is null, initialize reports SUCCESS at once and
     * doPerform does nothing.
     */
    var coreBinder: ZPCoreBinder? = null
    var screen: ZPScreen? = null
    var listView: ZPListView? = null
    var rendering: ZPRendering? = null
    /**
     * These two bundles are only read here, through the screenHandler getters, so they must be set
     * before the binder reads them.
     */
    var arguments: Bundle? = null
    var savedInstanceState: Bundle? = null
    var pendingResultBundle: Bundle? = null
    var job: Job? = null
    /**
     * Kept free of duplicates only when entries are added through addRequestKey.
     */
    val requestKeys = arrayListOf<String>()

    /**
     * The internal flows can also be emitted from elsewhere in this module. The private ones are
     * fed only by the handlers in this class.
     */
    internal val _initializeProgress = MutableSharedFlow<ZPInitializeProgress>()
    val initializeProgress = _initializeProgress.asSharedFlow()

    private val _refresh = MutableSharedFlow<Unit>()
    val refresh = _refresh.asSharedFlow()

    internal val _segmentHandler = MutableSharedFlow<ZPScreenSegmentType>()
    val segmentHandler = _segmentHandler.asSharedFlow()

    private val _toast = MutableSharedFlow<String>()
    val toast = _toast.asSharedFlow()

    /**
     * Pairs the action to run with the navigation data that was passed when its handler fired (see
     * performAction).
     */
    internal val _action = MutableSharedFlow<Pair<ZPlatformUIProto.ZPAction, ZPlatformNavigationData>>()
    val action = _action.asSharedFlow()
    private val _passOn = MutableSharedFlow<Unit>()
    val passOn = _passOn.asSharedFlow()

    private val _uiState = MutableSharedFlow<ZPUIState>()
    val uiState = _uiState.asSharedFlow()

    private val _permission = MutableSharedFlow<AppPermission>()
    val permission = _permission.asSharedFlow()

    private val _result = MutableSharedFlow<FragmentResult>()
    val result = _result.asSharedFlow()

    internal val _list = MutableSharedFlow<ListUpdate>()
    val list = _list.asSharedFlow()

    /**
     * Created on first access, not with the view model, and bound to this instance.
     */
    internal val initializeProgressHandler by lazy { ScreenInitializeProgressHandler(this) }

    /**
     * These lists belong to the view model, so they outlive the views that are recreated while it
     * is alive.
     */
    val screenDataItems = arrayListOf<ZPViewData>()
    val listDataItems = arrayListOf<ZPViewData>()

    // Forwards every request from the screen binder to the matching flow on the view model scope
    val screenHandler = object : ZPScreenHandler {
        override fun checkPermissions(
            permissions: Array<String>,
            permissionsResult: (List<ZPlatformPermissionResult>) -> Unit
        ) {
            this@ScreenViewModel.viewModelScope.launch {
                // The callback is wrapped so the collector receives the permission results as a
                // List of ZPlatformPermissionResult.
                _permission.emit(AppPermission.Check(permissions) { permissionsResult(it) })
            }
        }

        override val arguments: Bundle?
            get() = this@ScreenViewModel.arguments

        override val savedInstanceState: Bundle?
            get() = this@ScreenViewModel.savedInstanceState

        override val viewModelScope: CoroutineScope
            get() = this@ScreenViewModel.viewModelScope

        override fun passOn() {
            this@ScreenViewModel.viewModelScope.launch {
                _passOn.emit(Unit)
            }
        }

        override fun refresh() {
            this@ScreenViewModel.viewModelScope.launch {
                _refresh.emit(Unit)
            }
        }

        // A refresh of one segment goes to segmentHandler, while the refresh without arguments
        // goes to refresh. Collectors tell the two apart by flow.
        override fun refresh(segment: ZPScreenSegmentType) {
            this@ScreenViewModel.viewModelScope.launch {
                _segmentHandler.emit(segment)
            }
        }

        override fun requestPermissions(
            permissions: Array<String>,
            permissionsResult: (List<ZPlatformPermissionResult>) -> Unit
        ) {
            this@ScreenViewModel.viewModelScope.launch {
                _permission.emit(AppPermission.Request(permissions) { permissionsResult(it) })
            }
        }

        override fun setResult(requestKey: String, data: Bundle) {
            this@ScreenViewModel.viewModelScope.launch {
                // Set and Subscribe share one result flow, so a collector must handle both kinds.
                _result.emit(FragmentResult.Set(requestKey, data))
            }
        }

        override fun setUIState(uiState: ZPUIState) {
            this@ScreenViewModel.viewModelScope.launch {
                _uiState.emit(uiState)
            }
        }

        override fun showToast(message: String) {
            this@ScreenViewModel.viewModelScope.launch {
                _toast.emit(message)
            }
        }

        override fun subscribeForResult(requestKey: String) {
            this@ScreenViewModel.viewModelScope.launch {
                _result.emit(FragmentResult.Subscribe(requestKey))
            }
        }
    }

    // Forwards list changes requested by the list binder to the list flow
    val listViewHandler = object : ZPListViewHandler {
        override fun delete(positionStart: Int, itemCount: Int) {
            viewModelScope.launch {
                _list.emit(ListUpdate.Delete(positionStart, itemCount))
            }
        }

        override fun insert(positionStart: Int, itemCount: Int) {
            viewModelScope.launch {
                _list.emit(ListUpdate.Insert(positionStart, itemCount))
            }
        }

        override fun move(fromPosition: Int, toPosition: Int) {
            viewModelScope.launch {
                _list.emit(ListUpdate.Move(fromPosition, toPosition))
            }
        }

        // A full list refresh carries no positions and is sent as ListUpdate.Empty.
        override fun refresh() {
            viewModelScope.launch {
                _list.emit(ListUpdate.Empty)
            }
        }

        override fun select(position: Int, isSelected: Boolean) {
            viewModelScope.launch {
                _list.emit(ListUpdate.Select(position, isSelected))
            }
        }

        override fun update(positionStart: Int, itemCount: Int) {
            viewModelScope.launch {
                _list.emit(ListUpdate.Update(positionStart, itemCount))
            }
        }
    }

    /**
     * Read once and then cached. If listView is still null on first access, the interface default
     * stays in use even after listView is assigned later.
     */
    override val loadMoreIntervalCount: Int by lazy {
        listView?.loadMoreIntervalCount ?: super<ZPListView>.loadMoreIntervalCount
    }

    override fun doPerform(actionHandler: ZPActionHandler) {
        coreBinder?.doPerform(actionHandler)
    }

    override fun doRender(render: (ZPScreenSegmentType) -> Unit) {
        // doRender returns Unit, so the fallback runs only when screen is null. It renders all
        // five segments in the order top navigation, collapsing header, floating header,
        // container, bottom navigation.
        screen?.doRender(render) ?: render.run {
            render(ZPScreenSegmentType.TOP_NAVIGATION)
            render(ZPScreenSegmentType.COLLAPSING_HEADER)
            render(ZPScreenSegmentType.FLOATING_HEADER)
            render(ZPScreenSegmentType.CONTAINER)
            render(ZPScreenSegmentType.BOTTOM_NAVIGATION)
        }
    }

    override val itemCount: Int
        get() = listView?.itemCount.numberOrZero().toInt()

    override fun initialize(initializer: (ZPInitializeProgress) -> Unit) {
        // Without a coreBinder, the initializer is called synchronously with SUCCESS, before this
        // method returns.
        coreBinder?.initialize(initializer) ?: initializer(ZPInitializeProgress.SUCCESS)
    }

    override fun loadMore(
        skip: Int,
        onComplete: (Boolean) -> Unit
    ) {
        // With no listView, onComplete is never invoked, so the caller gets no completion signal.
        listView?.loadMore(skip, onComplete)
    }

    override fun onBackPressed(backPress: ZPBackPress) {
        // With no screen, the back press is performed directly, so going back is never blocked.
        screen?.onBackPressed(backPress) ?: backPress.perform()
    }

    /**
     * The delegates are released so the view model does not hold them after it is cleared. The
     * flows, the request keys and the data item lists are left as they are.
     */
    override fun onCleared() {
        screen = null
        coreBinder = null
        listView = null
        rendering = null
        super.onCleared()
    }

    override fun onListViewHandler(listViewHandler: ZPListViewHandler) {
        listView?.onListViewHandler(listViewHandler)
    }

    override fun onResultData(
        requestKey: String,
        bundle: Bundle?
    ) {
        screen?.onResultData(requestKey, bundle)
    }

    override fun onScreenHandler(screenHandler: ZPScreenHandler) {
        screen?.onScreenHandler(screenHandler)
    }

    override fun onSystemAction(actionNotifier: ZPSystemActionNotifier) {
        screen?.onSystemAction(actionNotifier)
    }

    override fun prepareListViewData(listDataSource: ZPListItemDataSource) {
        // The fallback still calls prepareDataItem, but with an empty callback, so the data source
        // is driven without any item data.
        listView?.prepareListViewData(listDataSource) ?: listDataSource.prepareDataItem { }
    }

    override fun prepareScreenData(screenDataSource: ZPScreenDataSource) {
        // This is the same empty-callback fallback as prepareListViewData, used for screen data
        // when no screen is set.
        screen?.prepareScreenData(screenDataSource) ?: screenDataSource.prepareDataItem {}
    }

    override fun prepareUIStateData(
        type: ZPUIStateType,
        prepareDataItem: ((ZPDataItem) -> Unit) -> Unit
    ) {
        // Here the fallback calls the given function directly with an empty callback.
        screen?.prepareUIStateData(type, prepareDataItem) ?: prepareDataItem { }
    }

    override fun render(type: ZPRenderUIType): ZPRender {
        // Falls back to ZPRender.Default when no rendering is set.
        return rendering?.render(type) ?: ZPRender.Default
    }

    override fun resumeFromBackStack() {
        screen?.resumeFromBackStack()
    }

    /**
     * Nothing is emitted here. The method only attaches a new ZPActionHandler to actionData. Each
     * time that handler fires, for example with some navigation data, the pair of
     * actionData.action and that data is emitted on action in a new coroutine.
     */
    fun performAction(
        actionData: ActionBinding
    ) {
        val handler: (ZPlatformNavigationData) -> Unit = { navigationData ->
            viewModelScope.launch {
                _action.emit(actionData.action to navigationData)
            }
        }
        // Any handler already set on actionData is replaced.
        actionData.handler = ZPActionHandler(actionData.notifierType, handler)
    }

    fun addRequestKey(requestKey: String) {
        // The contains check is a linear scan. Adding the same key twice leaves a single entry.
        if (!requestKeys.contains(requestKey)) requestKeys.add(requestKey)
    }

}
