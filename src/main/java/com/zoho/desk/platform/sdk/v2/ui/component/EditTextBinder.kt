/*
 * Callback that restyles an EditText through ViewStyler.bindEditText using its item and view data.
 * The Int argument is not used, so each call reruns the full bind.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler

class EditTextBinder(
    private val editText: EditText,
    private val item: ZPlatformUIProto.ZPItem,
    private val binding: ComponentListener,
    private val dataItem: ZPViewData
) : (Int?) -> Unit {
    override fun invoke(data: Int?) {
        ViewStyler.bindEditText(editText, item, binding, dataItem)
    }
}
