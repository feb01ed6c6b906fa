/*
 * Rebinds a TextView when a text value is emitted. It ignores the value itself and restyles from
 * the item, listener and view data captured at construction.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler
import android.widget.EditText
import android.widget.TextView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class TextViewTextBinder(
    private val textView: TextView,
    private val item: ZPlatformUIProto.ZPItem,
    private val dataBinder: ComponentListener,
    private val data: ZPViewData
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        // EditText extends TextView, so this check must come first: editable fields go through
        // bindEditText and every other TextView goes through bindTextView.
        if (textView is EditText) {
            ViewStyler.bindEditText(textView, item, dataBinder, data)
        } else {
            ViewStyler.bindTextView(textView, item, dataBinder, data)
        }
    }
}
