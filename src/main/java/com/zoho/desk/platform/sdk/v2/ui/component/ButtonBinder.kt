/*
 * Callback that restyles a Button through ViewStyler.bindTextView, the same binding used for text
 * views. The string argument is ignored, so any call reruns the full bind.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.Button
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler

class ButtonBinder(
    private val button: Button,
    private val item: ZPlatformUIProto.ZPItem,
    private val binding: ComponentListener,
    private val dataItem: ZPViewData
) : (String?) -> Unit {
    override fun invoke(data: String?) {
        ViewStyler.bindTextView(button, item, binding, dataItem)
    }
}
