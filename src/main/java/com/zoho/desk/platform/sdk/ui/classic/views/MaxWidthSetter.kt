/*
 * Applies a number as a text view's maximum width, truncated to Int.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.TextView

internal class MaxWidthSetter(private val textView: TextView) : (Number) -> Unit {
    override fun invoke(number: Number) {
        textView.maxWidth = number.toInt()
    }
}
