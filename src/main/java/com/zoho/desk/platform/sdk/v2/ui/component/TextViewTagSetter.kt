/*
 * Callback that stores a component listener as a TextView's tag, replacing any tag set earlier.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class TextViewTagSetter(
    private val view: TextView
) : (ComponentListener) -> Unit {
    override fun invoke(listener: ComponentListener) {
        view.tag = listener
    }
}
