/*
 * Makes the text view VISIBLE for true and GONE for false, so when hidden it takes no space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.TextView

class TextVisibility(
    private val view: TextView,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
