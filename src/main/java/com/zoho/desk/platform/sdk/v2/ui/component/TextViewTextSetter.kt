/*
 * Sets the TextView text only when its string form differs from the current text.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView

class TextViewTextSetter(
    private val textView: TextView
) : (CharSequence?) -> Unit {
    override fun invoke(data: CharSequence?) {
        val text: String = textView.text.toString()
        // Null is compared as an empty string, so null on a view that already shows no text skips
        // setText.
        val newText = data?.toString() ?: ""
        if (text != newText) {
            textView.setText(data)
        }
    }
}
