/*
 * Applies one WebViewAction to the editor web view held as the first child of the fragment's
 * container. If the container is empty or its first child is not an EditorWebView, the action is
 * dropped without any error. Each action kind maps to exactly one call on the web view, and Reset
 * reloads the page.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.core.view.get
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.util.WebViewAction

internal class WebViewEventCollector(
    private val event: WebViewAction,
    private val fragment: PlatformFragment,
) {
    fun collect() {
        // takeIf guards get(0), so an empty container yields null instead of an index error.
        val view = fragment.containerWrapper.takeIf { it.childCount > 0 }?.get(0)
        (view as? EditorWebView)?.also { webview ->
            when (event) {
                is WebViewAction.AddJavascriptInterface -> {
                    // The object is registered under the given name, which page scripts use to
                    // reach it.
                    webview.addJavascriptInterface(event.javascriptInterface, event.name)
                }

                is WebViewAction.BaseUrl -> {
                    webview.setBaseUrl(event.url)
                }

                is WebViewAction.EvaluateJavascript -> {
                    // The script's result is not returned here but is delivered later to
                    // resultCallback.
                    webview.evaluateJavascript(event.script, event.resultCallback)
                }

                is WebViewAction.GetContent -> {
                    // The editor's content reaches the caller only through resultCallback.
                    webview.getContent(event.resultCallback)
                }

                is WebViewAction.GetPlainText -> {
                    // As with content, the plain text comes back through resultCallback rather
                    // than as a return value.
                    webview.getPlainText(event.resultCallback)
                }

                is WebViewAction.SetContent -> {
                    // isHtml tells the editor whether content holds HTML or plain text.
                    webview.setContent(event.content, event.isHtml)
                }

                is WebViewAction.SetHint -> {
                    webview.setHint(event.hint)
                }

                is WebViewAction.SetZoomEnable -> {
                    webview.setZoomEnable(event.isZoomEnable)
                }

                is WebViewAction.Reset -> webview.reload()
            }
        }
    }
}
