/*
 * Callback that rebinds a TextView from its stored item, component listener and view data whenever
 * an integer value changes.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindTextView

class TextViewIntBinder(
    private val view: TextView,
    private val item: ZPlatformUIProto.ZPItem,
    private val itemState: ComponentListener,
    private val dataItem: ZPViewData
) : (Int?) -> Unit {
    /**
     * The integer, including null, is ignored; every call reruns bindTextView, so the value serves
     * only as a rebind trigger.
     */
    override fun invoke(value: Int?) {
        view.bindTextView(item, itemState, dataItem)
    }
}
