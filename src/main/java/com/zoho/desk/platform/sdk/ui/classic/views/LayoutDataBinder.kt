/*
 * Adapts bindViewGroup to a function of view data, so a constraint layout is rebound with the same
 * item and config each time new data, possibly null, arrives.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

internal class LayoutDataBinder(
    private val layout: ConstraintLayout,
    private val item: ZPItem,
    private val uiContext: ClassicViewConfig
) : (ZPlatformViewData?) -> Unit {

    override fun invoke(data: ZPlatformViewData?) {
        bindViewGroup(layout, data, item, uiContext)
    }
}
