/*
 * Bridges platform UI callbacks to optional delegates and turns delegate requests into flow
 * events. Each ZPListView, ZPView, ZPWebView and ZPScreen override forwards to one nullable
 * delegate field, and falls back to an interface default or a do-nothing call when that field is
 * null. In the other direction, the handler objects turn each request into an emission on a
 * private MutableSharedFlow. That emission is launched in viewModelScope, and the UI collects it
 * through the public read-only flows. Delegates are read at call time, so they must be assigned
 * before the callbacks they serve arrive.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.ZPDiffUtil
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.ZPScreen
import com.zoho.desk.platform.binder.core.ZPView
import com.zoho.desk.platform.binder.core.ZPWebView
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPScreenActionNotifier
import com.zoho.desk.platform.binder.core.action.ZPSystemActionNotifier
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.binder.core.data.ZPListItemDataSource
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler
import com.zoho.desk.platform.binder.core.handlers.ZPScreenHandler
import com.zoho.desk.platform.binder.core.handlers.ZPViewHandler
import com.zoho.desk.platform.binder.core.handlers.ZPWebViewHandler
import com.zoho.desk.platform.binder.core.util.ZPBackPress
import com.zoho.desk.platform.binder.core.util.ZPCoreBinder
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPRendering
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import com.zoho.desk.platform.sdk.util.FragmentResult
import com.zoho.desk.platform.sdk.util.ListUpdate
import com.zoho.desk.platform.sdk.util.WebViewAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ZPlatformViewModel : ViewModel(), ZPListView, ZPView, ZPWebView, ZPScreen {

    /**
     * Receives doPerform and initialize; when null, both are ignored and the initializer lambda is
     * never invoked.
     */
    var coreBinder: ZPCoreBinder? = null

    /**
     * Delegate for list callbacks; when null, the list reports no diff util, the default load-more
     * interval and a zero-based item count.
     */
    var listView: ZPListView? = null

    var view: ZPView? = null

    var webView: ZPWebView? = null

    /**
     * Delegate for screen callbacks such as back press, results, actions and data preparation;
     * when null, those callbacks reach no screen delegate.
     */
    var screen: ZPScreen? = null

    /**
     * Both bundles are read lazily through screenHandler's getters, so a handler always sees
     * whichever Bundle is assigned at the moment of the read.
     */
    var savedInstanceState: Bundle? = null
    var arguments: Bundle? = null

    internal val pendingDataItems = arrayListOf<ZPViewData>()
    internal val pendingListItems = arrayListOf<ZPViewData>()


    /**
     * Every channel uses default MutableSharedFlow settings: no replay and no buffer. An emit with
     * no collector is lost, and with collectors it suspends until each has taken the value; the
     * launch wrappers below keep that suspension off the caller.
     */
    internal val initializeProgressChannel =
        MutableSharedFlow<ZPInitializeProgress>()
    /**
     * Fed by both viewHandler.refresh and screenHandler.refresh, so a collector cannot tell which
     * handler asked for the refresh.
     */
    internal val refreshChannel =
        MutableSharedFlow<Unit>()
    private val segmentChannel =
        MutableSharedFlow<ZPScreenSegmentType>()
    internal val listChangeChannel =
        MutableSharedFlow<ListUpdate>()
    private val webChangeChannel =
        MutableSharedFlow<WebViewAction>()
    private val toastChannel =
        MutableSharedFlow<String>()
    private val uiStateChannel =
        MutableSharedFlow<ZPUIState>()
    private val resultChannel =
        MutableSharedFlow<FragmentResult>()


    /**
     * Collectors must be subscribed before a handler fires, since nothing is replayed to late
     * subscribers.
     */
    val initializeProgressFlow = initializeProgressChannel.asSharedFlow()
    val refreshFlow = refreshChannel.asSharedFlow()
    val segmentFlow = segmentChannel.asSharedFlow()
    val listChangeFlow = listChangeChannel.asSharedFlow()
    val webChangeFlow = webChangeChannel.asSharedFlow()
    val toastFlow = toastChannel.asSharedFlow()
    val uiStateFlow = uiStateChannel.asSharedFlow()
    val resultFlow = resultChannel.asSharedFlow()


    override fun doPerform(actionHandler: ZPActionHandler) {
        coreBinder?.doPerform(actionHandler)
    }

    override fun doRender(render: (segmentType: ZPScreenSegmentType) -> Unit) {
        // doRender returns Unit, which is never null, so the fallback runs only when screen is
        // null; it then renders all five segments in top-to-bottom order.
        screen?.doRender(render) ?: run {
            render(ZPScreenSegmentType.TOP_NAVIGATION)
            render(ZPScreenSegmentType.COLLAPSING_HEADER)
            render(ZPScreenSegmentType.FLOATING_HEADER)
            render(ZPScreenSegmentType.CONTAINER)
            render(ZPScreenSegmentType.BOTTOM_NAVIGATION)
        }
    }

    override fun getDiffUtil(): ZPDiffUtil? = listView?.getDiffUtil()

    /**
     * The safe call yields null when listView is absent, and that value goes through numberOrZero
     * before the Int conversion.
     */
    override val itemCount: Int
        get() = listView?.itemCount.numberOrZero().toInt()

    override val linkContent: String?
        get() = webView?.linkContent

    override val loadMoreIntervalCount: Int
        get() {
            // super<ZPListView> picks the ZPListView default explicitly, because the class
            // inherits several interfaces.
            return listView?.loadMoreIntervalCount ?: super<ZPListView>.loadMoreIntervalCount
        }
    override val scriptContent: String?
        get() = webView?.scriptContent

    override fun initialize(initializer: (ZPInitializeProgress) -> Unit) {
        coreBinder?.initialize(initializer)
    }

    override fun loadMore(pageIndex: Int, onComplete: (Boolean) -> Unit) {
        // With no listView, onComplete is never invoked, so a caller waiting on it gets no answer.
        listView?.loadMore(pageIndex, onComplete)
    }

    override fun onBackPressed(backPress: ZPBackPress) {
        screen?.onBackPressed(backPress)
    }

    override fun onContentChanged(content: String) {
        webView?.onContentChanged(content)
    }

    override fun onContentLoaded() {
        webView?.onContentLoaded()
    }

    override fun onListViewHandler(listViewHandler: ZPListViewHandler) {
        listView?.onListViewHandler(listViewHandler)
    }

    override fun onPageFinished() {
        webView?.onPageFinished()
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        screen?.onResultData(requestKey, bundle)
    }

    override fun onScreenAction(notifier: ZPScreenActionNotifier) {
        // Because onScreenAction returns Unit, the ZPScreen default runs only when screen is null,
        // not after a delegate call.
        screen?.onScreenAction(notifier) ?: super<ZPScreen>.onScreenAction(notifier)
    }


    /**
     * Handed to the view delegate; its refresh goes to the same refreshChannel used for a
     * full-screen refresh.
     */
    internal val viewHandler = object : ZPViewHandler {
        override fun refresh() {
            viewModelScope.launch {
                refreshChannel.emit(Unit)
            }
        }
    }


    /**
     * Translates each list request into one ListUpdate event. Each call starts its own coroutine,
     * so the caller returns without waiting for collectors to apply the change.
     */
    internal val listViewHandler = object : ZPListViewHandler {
        override fun delete(positionStart: Int, itemCount: Int) {
            viewModelScope.launch {
                listChangeChannel.emit(ListUpdate.Delete(positionStart, itemCount))
            }
        }

        override fun insert(positionStart: Int, itemCount: Int) {
            viewModelScope.launch {
                listChangeChannel.emit(ListUpdate.Insert(positionStart, itemCount))
            }
        }

        override fun move(fromPosition: Int, toPosition: Int) {
            viewModelScope.launch {
                listChangeChannel.emit(ListUpdate.Move(fromPosition, toPosition))
            }
        }

        override fun refresh() {
            viewModelScope.launch {
                // A whole-list refresh carries no positions and is sent as ListUpdate.Empty.
                listChangeChannel.emit(ListUpdate.Empty)
            }
        }

        override fun select(position: Int, smoothScroll: Boolean) {
            viewModelScope.launch {
                listChangeChannel.emit(ListUpdate.Select(position, smoothScroll))
            }
        }

        override fun update(
            positionStart: Int,
            itemCount: Int
        ) {
            viewModelScope.launch {
                listChangeChannel.emit(ListUpdate.Update(positionStart, itemCount))
            }
        }


    }


    /**
     * Turns web requests into WebViewAction events. Results come back only through the
     * ValueCallback carried inside the action, and only if a collector handles that action.
     */
    internal val webViewHandler = object : ZPWebViewHandler {
        override fun addJavascriptInterface(javascriptInterface: Any, name: String) {
            viewModelScope.launch {
                webChangeChannel.emit(WebViewAction.AddJavascriptInterface(javascriptInterface, name))
            }
        }

        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            viewModelScope.launch {
                webChangeChannel.emit(WebViewAction.EvaluateJavascript(script, callback))
            }
        }

        override fun getContent(resultCallback: ValueCallback<String>) {
            viewModelScope.launch {
                webChangeChannel.emit(WebViewAction.GetContent(resultCallback))
            }
        }

        override fun getPlainText(resultCallback: ValueCallback<String>) {
            viewModelScope.launch {
                webChangeChannel.emit(WebViewAction.GetPlainText(resultCallback))
            }
        }

        override fun refresh() {
            viewModelScope.launch {
                // Refresh is expressed to collectors as a Reset action.
                webChangeChannel.emit(WebViewAction.Reset)
            }

        }

        override fun setBaseUrl(url: String) {
            viewModelScope.launch {
                webChangeChannel.emit(WebViewAction.BaseUrl(url))
            }
        }

        override fun setContent(content: String, isHtml: Boolean) {
            viewModelScope.launch {
                webChangeChannel.emit(WebViewAction.SetContent(content, isHtml))
            }
        }

        override fun setHint(hint: String) {
            viewModelScope.launch {
                webChangeChannel.emit(WebViewAction.SetHint(hint))
            }
        }


        override fun setZoomEnable(enable: Boolean) {
            viewModelScope.launch {
                webChangeChannel.emit(WebViewAction.SetZoomEnable(enable))
            }
        }

    }

    /**
     * Exposes this ViewModel's bundles and scope to the screen delegate; coroutines the delegate
     * starts in that scope are cancelled when the ViewModel is cleared.
     */
    internal val screenHandler = object : ZPScreenHandler {
        override val arguments: Bundle?
            get() = this@ZPlatformViewModel.arguments

        override val savedInstanceState: Bundle?
            get() = this@ZPlatformViewModel.savedInstanceState

        override val viewModelScope: CoroutineScope
            get() = this@ZPlatformViewModel.viewModelScope

        override fun checkPermissions(
            permissions: Array<String>,
            permissionsResult: (List<ZPlatformPermissionResult>) -> Unit
        ) {
        }

        override fun passOn() {

        }

        override fun refresh() {
            viewModelScope.launch {
                refreshChannel.emit(Unit)
            }
        }

        override fun refresh(segment: ZPScreenSegmentType) {
            viewModelScope.launch {
                // A per-segment refresh uses segmentChannel, kept apart from the full refresh on
                // refreshChannel.
                segmentChannel.emit(segment)
            }
        }

        override fun requestPermissions(
            permissions: Array<String>,
            permissionsResult: (List<ZPlatformPermissionResult>) -> Unit
        ) {
        }

        override fun setResult(requestKey: String, data: Bundle) {
            viewModelScope.launch {
                // setResult and subscribeForResult share resultChannel; collectors tell them apart
                // by the FragmentResult subtype.
                resultChannel.emit(FragmentResult.Set(requestKey, data))
            }
        }

        override fun setUIState(uiState: ZPUIState) {
            viewModelScope.launch {
                uiStateChannel.emit(uiState)
            }
        }

        override fun showToast(message: String) {
            viewModelScope.launch {
                toastChannel.emit(message)
            }
        }

        override fun subscribeForResult(requestKey: String) {
            viewModelScope.launch {
                resultChannel.emit(FragmentResult.Subscribe(requestKey))
            }
        }


    }


    override fun onScreenHandler(screenHandler: ZPScreenHandler) {
        screen?.onScreenHandler(screenHandler)
    }

    override fun onSystemAction(actionNotifier: ZPSystemActionNotifier) {
        screen?.onSystemAction(actionNotifier)
    }

    override fun onViewHandler(viewHandler: ZPViewHandler) {
        view?.onViewHandler(viewHandler)
    }

    override fun onWebViewHandler(webViewHandler: ZPWebViewHandler) {
        webView?.onWebViewHandler(webViewHandler)
    }

    override fun prepareListViewData(listDataSource: ZPListItemDataSource) {
        // With no listView, prepareDataItem still runs with a do-nothing lambda, so the source's
        // own preparation happens but anything handed to that lambda is dropped.
        listView?.let {
            it.prepareListViewData(listDataSource)
        } ?: listDataSource.prepareDataItem {}
    }

    override fun prepareScreenData(screenDataSource: ZPScreenDataSource) {
        // Same fallback as the list case: the screen data source prepares with a do-nothing lambda
        // when no screen is set.
        screen?.let {
            it.prepareScreenData(screenDataSource)
        } ?: screenDataSource.prepareDataItem {}
    }

    override fun prepareUIStateData(
        type: ZPUIStateType,
        prepareDataItem: (onData: (ZPDataItem) -> Unit) -> Unit
    ) {
        // Because prepareUIStateData returns Unit, the elvis branch runs only when screen is null;
        // prepareDataItem then gets an onData that ignores every item.
        screen?.let {
            it.prepareUIStateData(type, prepareDataItem)
        } ?: prepareDataItem {

        }
    }

    override fun prepareViewData(prepareDataItem: (onData: (ZPDataItem) -> Unit) -> Unit) {
        // Same rule for plain views: with view null, prepareDataItem runs and any ZPDataItem
        // passed to onData is discarded.
        view?.prepareViewData(prepareDataItem) ?: prepareDataItem {

        }
    }

    override fun render(type: ZPRenderUIType): ZPRender {
        // Rendering is taken from the separate rendering field, not from screen. When rendering is
        // unset, or returns null for this type, the ZPScreen default is used.
        return rendering?.render(type) ?: super<ZPScreen>.render(type)
    }

    override fun resumeFromBackStack() {
        screen?.resumeFromBackStack()
    }

    override fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        // The response type is nullable, so the default runs both when webView is null and when
        // the delegate returns null. For example, a delegate that declines a request still lets
        // the ZPWebView default decide.
        return webView?.shouldInterceptRequest(request) ?: super<ZPWebView>.shouldInterceptRequest(
            request
        )
    }

    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        // The result is a non-null Boolean, so the ZPWebView default applies only when webView is
        // null.
        return webView?.shouldOverrideUrlLoading(request)
            ?: super<ZPWebView>.shouldOverrideUrlLoading(request)
    }

    override fun shouldOverrideUrlLoading(view: String?): Boolean {
        // Here view is the String parameter, which shadows the view delegate field inside this
        // method.
        return webView?.shouldOverrideUrlLoading(view) ?: super<ZPWebView>.shouldOverrideUrlLoading(
            view
        )
    }

    /**
     * Assigned separately from screen. When it is null, render always uses the ZPScreen default.
     */
    internal var rendering: ZPRendering? = null

}
