/*
 * Rebinds a button's text from its item, listener and view data each time it is invoked.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.Button
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindTextView

class ButtonItemBinder(
    private val button: Button,
    private val item: ZPItem,
    private val tag: ComponentListener,
    private val data: ZPViewData,
) : (Int?) -> Unit {
    /**
     * The index argument is ignored, so every call repeats the same bind.
     */
    override fun invoke(index: Int?) {
        button.bindTextView(item, tag, data)
    }
}
