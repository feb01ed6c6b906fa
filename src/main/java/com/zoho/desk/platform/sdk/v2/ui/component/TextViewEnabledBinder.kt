/*
 * Enables or disables a TextView by assigning the boolean to isEnabled.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView

class TextViewEnabledBinder(private val textView: TextView) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        textView.isEnabled = value
    }
}
