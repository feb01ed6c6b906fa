/*
 * Contract for a web content binder. It can supply link and script content and react to page and
 * content events. The implementation also decides per URL or request whether loading is overridden
 * or intercepted. Every member has a default.
 */
package com.zoho.desk.platform.binder.core

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.handlers.ZPWebViewHandler
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPItemBinder

interface ZPWebView: ZPItemBinder {

    /**
     * Both linkContent and scriptContent default to null.
     */
    val linkContent: String?
        get() = null

    val scriptContent: String?
        get() = null

    fun onWebViewHandler(webViewHandler: ZPWebViewHandler){

    }

    /**
     * Both shouldOverrideUrlLoading overloads, by URL string or by request, return false by
     * default.
     */
    fun shouldOverrideUrlLoading(url: String?): Boolean{
        return false
    }

    fun onPageFinished(){

    }

    fun onContentLoaded(){

    }

    fun onContentChanged(content: String){

    }

    fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        return false
    }

    /**
     * Returns null by default, so no replacement response is supplied.
     */
    fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        return null
    }

    override fun doPerform(actionHandler: ZPActionHandler) {
        super.doPerform(actionHandler)
    }

    override fun initialize(initializer: (ZPInitializeProgress) -> Unit) {
        super.initialize(initializer)
    }
}
