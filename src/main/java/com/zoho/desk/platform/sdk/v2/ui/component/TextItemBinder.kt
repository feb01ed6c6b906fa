/*
 * Restyles a TextView through ViewStyler. It uses bindEditText when the view is actually an
 * EditText and bindTextView otherwise. The Int argument is ignored.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText
import android.widget.TextView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler

class TextItemBinder(
    private val textView: TextView,
    private val item: ZPlatformUIProto.ZPItem,
    private val binding: ComponentListener,
    private val dataItem: ZPViewData
) : (Int?) -> Unit {
    override fun invoke(data: Int?) {
        // EditText extends TextView, so this runtime check is what routes edit fields to the
        // edit-specific binding.
        if (textView is EditText) {
            ViewStyler.bindEditText(textView, item, binding, dataItem)
        } else {
            ViewStyler.bindTextView(textView, item, binding, dataItem)
        }
    }
}
