/*
 * Rebinds a constraint layout as a group item from a fixed item, listener and view data.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupItem

class ConstraintItemBinder(
    private val layout: ConstraintLayout,
    private val item: ZPItem,
    private val tag: ComponentListener,
    private val data: ZPViewData,
) : (Int?) -> Unit {
    /**
     * The index is not used, so any value, including null, triggers the same full bind.
     */
    override fun invoke(index: Int?) {
        layout.bindGroupItem(item, tag, data)
    }
}
