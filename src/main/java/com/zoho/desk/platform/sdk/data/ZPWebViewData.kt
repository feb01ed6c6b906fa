/*
 * Turns calls on a ZPWebViewHandler into WebViewAction values on a shared flow, so whatever
 * collects notifier can apply them to a web view. Each handler method launches a coroutine in the
 * given scope and emits one matching action into mNotifierType. The action reaches collectors from
 * inside that coroutine, not inside the caller.
 */
package com.zoho.desk.platform.sdk.data

import android.webkit.ValueCallback
import com.zoho.desk.platform.binder.core.handlers.ZPWebViewHandler
import com.zoho.desk.platform.sdk.util.WebViewAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

data class ZPWebViewData (val viewModelScope: CoroutineScope, val mNotifierType: MutableSharedFlow<WebViewAction>) {

    /**
     * Exposes the same flow as read-only, so collectors of notifier cannot emit through it.
     */
    private val notifierFlow = mNotifierType.asSharedFlow()
    val notifier: SharedFlow<WebViewAction>
        get() = notifierFlow

    // Every handler call is emitted as an action on the notifier from the view model scope.
    val webViewHandler : ZPWebViewHandler  = object : ZPWebViewHandler {

        override fun setHint(hint: String) {
            // Because emit runs inside launch, setHint returns before the action is sent. Nothing
            // is emitted if the scope is already cancelled.
            viewModelScope.launch {
                mNotifierType.emit(WebViewAction.SetHint(hint))
            }
        }

        override fun setContent(content: String, isHtml: Boolean) {
            viewModelScope.launch {
                mNotifierType.emit(WebViewAction.SetContent(content, isHtml))
            }
        }

        override fun addJavascriptInterface(
            javascriptInterface: Any,
            name: String,
        ) {
            viewModelScope.launch {
                mNotifierType.emit(WebViewAction.AddJavascriptInterface(javascriptInterface, name))
            }
        }

        override fun evaluateJavascript(
            script: String,
            callback: ValueCallback<String>?,
        ) {
            viewModelScope.launch {
                mNotifierType.emit(WebViewAction.EvaluateJavascript(script, callback))
            }
        }

        // No content is read here. The callback travels inside the action and is only invoked by
        // whoever collects notifier and handles GetContent.
        override fun getContent(resultCallback: ValueCallback<String>) {
            viewModelScope.launch {
                mNotifierType.emit(WebViewAction.GetContent(resultCallback))
            }
        }

        // A refresh request is sent as the Reset action.
        override fun refresh() {
            viewModelScope.launch {
                mNotifierType.emit(WebViewAction.Reset)
            }
        }

        override fun setBaseUrl(url: String) {
            viewModelScope.launch {
                mNotifierType.emit(WebViewAction.BaseUrl(url))
            }
        }

        // Like getContent, the result comes back only through resultCallback, after a collector
        // handles the action.
        override fun getPlainText(resultCallback: ValueCallback<String>) {
            viewModelScope.launch {
                mNotifierType.emit(WebViewAction.GetPlainText(resultCallback))
            }
        }

        override fun setZoomEnable(isZoomEnable: Boolean) {
            viewModelScope.launch {
                mNotifierType.emit(WebViewAction.SetZoomEnable(isZoomEnable))
            }
        }
    }
}
