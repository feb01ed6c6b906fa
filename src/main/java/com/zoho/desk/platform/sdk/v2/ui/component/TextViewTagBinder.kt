/*
 * Stores a ComponentListener as the TextView's tag, replacing whatever tag was set before.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class TextViewTagBinder(private val textView: TextView) : (ComponentListener) -> Unit {
    override fun invoke(value: ComponentListener) {
        textView.tag = value
    }
}
