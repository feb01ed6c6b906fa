/*
 * Declares web view controls a host implements; content and plain text come back through a
 * ValueCallback, never as return values.
 */
package com.zoho.desk.platform.binder.core.handlers

import android.webkit.ValueCallback

interface ZPWebViewHandler: ZPBaseHandler {

    fun setZoomEnable(isEnable: Boolean)

    /**
     * isPlain defaults to true when the caller omits it.
     */
    fun setContent(content: String, isPlain: Boolean = true)

    fun setHint(text: String)

    fun getContent(callback: ValueCallback<String>)

    fun getPlainText(callback: ValueCallback<String>)

    fun addJavascriptInterface(binder: Any, name: String)

    fun evaluateJavascript(content: String, callback: ValueCallback<String>? = null)

    fun setBaseUrl(baseUrl: String)

}
