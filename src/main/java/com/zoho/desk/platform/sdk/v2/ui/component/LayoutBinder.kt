/*
 * Callback that restyles a ConstraintLayout group through ViewStyler.bindGroupItem with its item
 * and view data. The string it receives is ignored, so each call reruns the group bind.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler

class LayoutBinder(
    private val layout: ConstraintLayout,
    private val item: ZPlatformUIProto.ZPItem,
    private val binding: ComponentListener,
    private val dataItem: ZPViewData
) : (String?) -> Unit {
    override fun invoke(data: String?) {
        ViewStyler.bindGroupItem(layout, item, binding, dataItem)
    }
}
