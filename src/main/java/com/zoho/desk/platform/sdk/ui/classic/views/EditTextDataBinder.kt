/*
 * Rebinds an EditText through InputBinder.bindEditText each time data arrives. The last argument
 * is always false, and InputBinder decides what that flag means.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.EditText
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

class EditTextDataBinder(
    private val editText: EditText,
    private val item: ZPItem,
    private val componentListener: ClassicViewConfig?
) : (ZPlatformViewData?) -> Unit {
    override fun invoke(data: ZPlatformViewData?) {
        InputBinder.bindEditText(
            editText,
            data,
            item,
            componentListener,
            false
        )
    }
}
