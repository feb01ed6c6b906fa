/*
 * Mutable data class holding web view settings: base URL, colors, text size, content, editing,
 * hint, zoom, clipboard, line height and scroll transfer. Each field defaults to null or false.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview.util

public data class ZDWebViewConfig(
    var baseUrl: String? = null,
    var backgroundColor: Int? = null,
    var textColor: Int? = null,
    var textSize: Int? = null,
    var content: Pair<CharSequence, Boolean>? = null,
    var isEditable: Boolean = false,
    var hint: String? = null,
    var enableZoom: Boolean = false,
    var clipboardDisabled: Boolean = false,
    var lineHeight: Float? = null,
    var transferScrollToParent: Pair<Boolean, Boolean>? = null
)
