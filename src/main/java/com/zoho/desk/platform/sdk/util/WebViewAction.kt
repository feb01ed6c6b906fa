/*
 * Describes web view commands as values: set the hint, the zoom, the content (HTML or plain) and
 * the base URL, read the plain text or content through a callback, run a script with an optional
 * callback, add a JavaScript interface under a name, and reset.
 */
package com.zoho.desk.platform.sdk.util

import android.webkit.ValueCallback

sealed class WebViewAction {

    data class SetHint(val hint: String): WebViewAction()
    data class SetZoomEnable(val isZoomEnable: Boolean): WebViewAction()
    data class SetContent(val content: String, val isHtml: Boolean): WebViewAction()
    data class BaseUrl(val url: String): WebViewAction()
    data class GetPlainText(val resultCallback: ValueCallback<String>) : WebViewAction()
    data class GetContent(val resultCallback: ValueCallback<String>) : WebViewAction()
    data class EvaluateJavascript(val script: String, val resultCallback: ValueCallback<String>?) : WebViewAction()
    data class AddJavascriptInterface(val javascriptInterface: Any, val name: String) : WebViewAction()
    object Reset : WebViewAction()
}
