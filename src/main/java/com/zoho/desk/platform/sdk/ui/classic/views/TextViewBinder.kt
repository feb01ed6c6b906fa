/*
 * Binds a TextView on each data update. It stores the data on the tag's live data, runs input
 * binding with both the given key and the item's key, and then applies TextViewBinder2's text
 * binding.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.TextView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

class TextViewBinder(
    private val textView: TextView,
    private val item: ZPItem,
    private val key: String,
    private val componentListener: ClassicViewConfig?
) : (ZPlatformViewData?) -> Unit {
    override fun invoke(data: ZPlatformViewData?) {
        // kept for a picker input's tap (TextView.bindTextInput)
        (textView.tag as? ZPlatformUILiveData)?.data = data
        // Input binding runs before TextViewBinder2, so the text binder's settings are applied
        // last.
        InputBinder.bindInput(
            textView,
            item,
            key,
            item.key,
            componentListener,
            data
        )
        TextViewBinder2.bindTextView(textView, data, item, componentListener)
    }
}
