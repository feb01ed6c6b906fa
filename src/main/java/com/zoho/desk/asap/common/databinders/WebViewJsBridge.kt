/*
 * Lets JavaScript running in a WebView call into the app. Each method carries @JavascriptInterface
 * so the page can see it, and it passes its arguments unchanged to the matching method on the
 * binder. WebView calls these methods on its own background thread, so the binder callbacks run
 * off the main thread.
 */
package com.zoho.desk.asap.common.databinders

internal class WebViewJsBridge(private val binder: ZDPortalWebViewBinder) {

    @android.webkit.JavascriptInterface
    fun onContentLoaded() {
        binder.onContentLoadedCallback()
    }

    @android.webkit.JavascriptInterface
    fun totalWordCount(wordCount: Int, charCount: Int) {
        binder.totalWordCount(wordCount, charCount)
    }

    @android.webkit.JavascriptInterface
    fun wordCoordinates(
        x: Int,
        y: Int,
        html: String
    ) {
        binder.corrdinates(x, y, html)
    }

    @android.webkit.JavascriptInterface
    fun onContentChangeAfterTagRemoval(content: String) {
        binder.onContentChangeAfterTagRemoval(content)
    }

    @android.webkit.JavascriptInterface
    fun onPlainTextFetched(
        content: String,
        html: String
    ) {
        binder.plainTextCallback(content, html)
    }
}
