/*
 * Sets a TextView's hint from a nullable string; null leaves no hint shown.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView

class TextViewHintBinder(private val textView: TextView) : (String?) -> Unit {
    override fun invoke(value: String?) {
        textView.hint = value
    }
}
