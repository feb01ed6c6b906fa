/*
 * Applies the received Int to the TextView as its maximum length through setMaxLength.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView
import com.zoho.desk.platform.sdk.ui.classic.setMaxLength

class TextViewColorSetter(
    private val textView: TextView
) : (Int?) -> Unit {
    override fun invoke(data: Int?) {
        textView.setMaxLength(data)
    }
}
