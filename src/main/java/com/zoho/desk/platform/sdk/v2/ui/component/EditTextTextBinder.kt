/*
 * Rebinds an EditText each time a new text value is emitted.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler
import android.widget.EditText
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class EditTextTextBinder(
    private val editText: EditText,
    private val item: ZPlatformUIProto.ZPItem,
    private val dataBinder: ComponentListener,
    private val data: ZPViewData
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        // The emitted value is ignored; bindEditText re-reads the item, listener and view data
        // captured at construction.
        ViewStyler.bindEditText(editText, item, dataBinder, data)
    }
}
