package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.Button

/**
 * Applies the given width as the button's maximum width.
 */
internal class ButtonMaxWidthLambda(
    private val button: Button
) : Function1<Number, Unit> {
    override fun invoke(width: Number) {
        // Fractional widths truncate toward zero, e.g. 120.7 becomes 120 pixels.
        button.maxWidth = width.toInt()
    }
}
