/*
 * Binds view data to a plain text view: the item's style, chosen for the current data, is applied
 * first, then the data's text.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.TextView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyTextItemStyle

internal object TextViewBinder2 {

    fun bindTextView(textView: TextView, data: ZPlatformViewData?, item: ZPItem, uiContext: ClassicViewConfig?) {
        item.applyConditionalItemStyle(uiContext, data) { itemStyle ->
            textView.applyTextItemStyle(item, uiContext, itemStyle, data)
        }

        // Null data keeps the current text; data whose value is null sets null, which a TextView
        // shows as empty.
        data?.let {
            textView.text = it.dataValue?.data
        }
    }
}

// ItemViewFactory calls the binder in extension form.
internal fun TextView.bindTextView(data: ZPlatformViewData?, item: ZPItem, uiContext: ClassicViewConfig?) = TextViewBinder2.bindTextView(this, data, item, uiContext)
