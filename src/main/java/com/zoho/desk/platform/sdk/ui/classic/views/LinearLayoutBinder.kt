/*
 * Binds a LinearLayout: each call sends the incoming view data, with the captured item and config,
 * through bindViewGroup, which applies the item's conditional style to the layout.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

internal class LinearLayoutBinder(
    private val layout: LinearLayout,
    private val item: ZPlatformUIProto.ZPItem,
    private val context: ClassicViewConfig
) : (ZPlatformViewData?) -> Unit {
    override fun invoke(data: ZPlatformViewData?) {
        bindViewGroup(layout,data,item,context)
    }
}
