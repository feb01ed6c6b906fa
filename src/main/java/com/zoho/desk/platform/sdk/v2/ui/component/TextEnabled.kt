/*
 * Sets the text view's enabled state to each received flag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView

class TextEnabled(
    private val view: TextView,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        view.isEnabled = enabled
    }
}
