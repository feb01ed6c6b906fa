/*
 * Adapts TextViewBinder2 to a function of view data, so a text view is restyled and refilled with
 * the same item and config whenever new data arrives.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.TextView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

internal class TextViewDataBinder(
    private val textView: TextView,
    private val item: ZPItem,
    private val uiContext: ClassicViewConfig
) : (ZPlatformViewData?) -> Unit {

    override fun invoke(data: ZPlatformViewData?) {
        TextViewBinder2.bindTextView(textView, data, item, uiContext)
    }
}
