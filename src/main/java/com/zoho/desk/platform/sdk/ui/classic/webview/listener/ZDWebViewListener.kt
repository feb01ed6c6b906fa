/*
 * Callback contract for a web view host. Only the two load events must be implemented. Content
 * changes, URL overrides, request interception and link or script content default to doing
 * nothing, false or null.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview.listener

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

public interface ZDWebViewListener {

    public fun onContentLoaded()

    public fun onPageFinished()

    public fun onContentChanged(content: String) {}

    public fun shouldOverrideUrlLoading(url: String?): Boolean = false

    public fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean = false

    public fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? = null

    public fun getLinkContent(): String? {
        return null
    }

    public fun getScriptContent(): String? {
        return null
    }
}
