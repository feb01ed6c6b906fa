/*
 * Adapts web view callbacks to a ZPWebView, passing URL loading, request interception, page finish
 * and content loaded events straight through.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.zoho.desk.platform.binder.core.ZPWebView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.webview.listener.ZDWebViewListener

internal class WebViewContentListener(
    private val webView: ZPWebView,
    private val item: ZPItem,
) : ZDWebViewListener {

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        return webView.shouldOverrideUrlLoading(url)
    }

    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        return webView.shouldOverrideUrlLoading(request)
    }

    override fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        return webView.shouldInterceptRequest(request)
    }

    override fun onPageFinished() {
        webView.onPageFinished()
    }

    /**
     * The super call runs first; content changes reach the ZPWebView only when the item has an
     * onTextChange action, and items without one drop them.
     */
    override fun onContentChanged(content: String) {
        super.onContentChanged(content)
        // find returns the first matching action; only its presence is used, not its contents.
        val action = item.actionsList.find {
            it.uiActionType == ZPAction.ZPActionType.onTextChange
        }

        action?.let {
            webView.onContentChanged(content)
        }
    }

    override fun onContentLoaded() {
        webView.onContentLoaded()
    }
}
