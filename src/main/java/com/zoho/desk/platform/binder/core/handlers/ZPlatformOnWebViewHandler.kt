package com.zoho.desk.platform.binder.core.handlers

import android.webkit.ValueCallback

/**
 * Calls a web view data bridge makes on the web view it is bound to. Content is read back through
 * ValueCallback.
 */
interface ZPlatformOnWebViewHandler {

    fun addJavascriptInterface(javascriptInterface: Any, name: String)

    fun evaluateJavascript(script: String, callback: ValueCallback<String>? = null)

    fun getContent(resultCallback: ValueCallback<String>)

    fun getPlainText(resultCallback: ValueCallback<String>)

    fun setBaseURL(baseURL: String)

    /**
     * Sets the web view's content; the flag is passed to the editor's set-content call with it.
     */
    fun setContent(content: String, focus: Boolean)

    fun setHint(hint: String)

    fun setZoomEnable(enabled: Boolean)
}
