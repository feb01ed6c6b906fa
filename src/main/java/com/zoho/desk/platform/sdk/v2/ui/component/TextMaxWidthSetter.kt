/*
 * Callback that applies a numeric value as a TextView's maximum width in pixels.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView

class TextMaxWidthSetter(
    private val view: TextView
) : (Number) -> Unit {
    /**
     * Conversion with toInt truncates, so a width of 120.7 becomes 120.
     */
    override fun invoke(width: Number) = width.toInt().let { maxWidth ->
        view.maxWidth = maxWidth
        Unit
    }
}
