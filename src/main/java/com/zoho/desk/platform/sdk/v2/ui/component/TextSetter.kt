/*
 * Callback that writes a possibly null character sequence into a TextView.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView

class TextSetter(
    private val view: TextView
) : (CharSequence?) -> Unit {
    override fun invoke(text: CharSequence?) {
        view.text = text
    }
}
