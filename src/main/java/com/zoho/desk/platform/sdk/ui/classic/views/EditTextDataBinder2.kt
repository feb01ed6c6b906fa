/*
 * Binds view data to a multi-line edit text: the data is first stored, paired with null, in the
 * live data kept in the view's tag, then InputBinder applies style, placeholder, value, length
 * limit and enabled state.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.EditText
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

internal class EditTextDataBinder2(
    private val editText: EditText,
    private val item: ZPItem,
    private val uiContext: ClassicViewConfig
) : (ZPlatformViewData?) -> Unit {

    override fun invoke(data: ZPlatformViewData?) {
        (editText.tag as? ZPlatformUILiveData)?.let {
            it.data = Pair(data, null)
        }
        // True marks the field multi-line, so single-line mode is switched off.
        InputBinder.bindEditText(editText, data, item, uiContext, true)
    }
}
