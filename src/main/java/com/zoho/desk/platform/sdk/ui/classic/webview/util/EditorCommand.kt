package com.zoho.desk.platform.sdk.ui.classic.webview.util

/** The editor page's script functions that EditorWebView calls, by name (see buildJavascriptCall). */
internal enum class EditorCommand {
    GET_PLAIN_TEXT,
    GET_CONTENT,
    SET_CONTENT,
    APPEND_BASE_NODE,
    SET_BACKGROUND_COLOR,
    SET_HINT,
    SET_EDITABLE,
    SET_LINE_HEIGHT,
    SET_COLOR,
    SET_FONT_SIZE,
    SET_FOCUS_TO_CONTENT,
    SET_HORIZONTAL_SCROLL_LISTENER,
    SET_DIRECTION
}
