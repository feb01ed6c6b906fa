/*
 * Rebinds a group layout when an observed String value changes, by calling
 * ViewStyler.bindGroupItem with the captured layout, item, listener and data.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.LinearLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler
import kotlin.jvm.internal.Lambda

/**
 * Binds the item to [layout].
 */
internal class LayoutItemBinder(
    private val layout: LinearLayout,
    private val item: ZPItem,
    private val binder: ComponentListener,
    private val data: ZPViewData,
) : Lambda<Unit>(1), (String?) -> Unit {
    /**
     * The received value, null included, is ignored.
     */
    override fun invoke(value: String?) {
        ViewStyler.bindGroupItem(layout, item, binder, data)
    }
}
