package com.zoho.desk.platform.sdk.ui.classic.webview.util

// Drops the first two hex digits (the alpha part of an ARGB color).
internal fun Int.toColorHex(): String {
    // Zero is special-cased because "0".substring(2) would throw; 0xFF112233 gives "#112233".
    return if (this == 0) "#00000000" else Integer.toHexString(this).substring(2).let { "#$it" }
}

internal fun buildJavascriptCall(method: EditorCommand, vararg params: Any?): String {
    return buildString {
        append("javascript:")
        append(method.name)
        append("(")
        // Params are joined unquoted via toString; a null prints as null.
        params.joinTo(this, ",")
        append(")")
    }
}
