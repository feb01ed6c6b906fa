/*
 * Exposes an EditorWebView through the ZPlatformOnWebViewHandler interface, so binder code can
 * drive the editor without knowing the view type. Every method forwards its arguments unchanged to
 * the matching EditorWebView call and adds no state, checks or threading of its own.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.webkit.ValueCallback
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnWebViewHandler
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView

internal class WebViewHandlerAdapter(private val webView: EditorWebView) : ZPlatformOnWebViewHandler {

    override fun addJavascriptInterface(javascriptInterface: Any, name: String) {
        webView.addJavascriptInterface(javascriptInterface, name)

    }

    override fun evaluateJavascript(
        script: String,
        callback: ValueCallback<String>?
    ) {
        webView.evaluateJavascript(script, callback)

    }

    override fun getContent(resultCallback: ValueCallback<String>) {
        webView.getContent(resultCallback)
    }

    override fun getPlainText(resultCallback: ValueCallback<String>) {
        webView.getPlainText(resultCallback)
    }

    /**
     * The interface's setBaseURL maps onto the view's differently cased setBaseUrl.
     */
    override fun setBaseURL(baseURL: String) {
        webView.setBaseUrl(baseURL)
    }

    override fun setContent(content: String,focus:Boolean) {
        // The return only passes on the Unit result of setContent, and focus goes through
        // unchanged.
        return webView.setContent(content,focus)

    }

    override fun setHint(hint: String) {
        webView.setHint(hint)

    }

    override fun setZoomEnable(enabled: Boolean) {
        webView.setZoomEnable(enabled)
    }

}
