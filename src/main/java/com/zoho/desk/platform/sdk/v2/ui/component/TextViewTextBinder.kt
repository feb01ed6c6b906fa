package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText
import android.widget.TextView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindEditText
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindTextView

/**
 * Rebinds the text component from its view data whenever a new text value arrives.
 */
class TextViewTextBinder(
    private val textView: TextView,
    private val item: ZPlatformUIProto.ZPItem,
    private val dataBinder: ComponentListener,
    private val data: ZPViewData
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        // EditText is a subclass of TextView, so this check must come first, or edit fields would
        // be bound as plain text views.
        if (textView is EditText) {
            bindEditText(textView, item, dataBinder, data)
        } else {
            bindTextView(textView, item, dataBinder, data)
        }
    }
}
