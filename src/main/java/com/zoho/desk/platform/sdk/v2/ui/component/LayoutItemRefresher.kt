/*
 * Rebinds a group layout through ViewStyler.bindGroupItem, triggered by an observed Int value
 * instead of a String.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.LinearLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler
import kotlin.jvm.internal.Lambda

internal class LayoutItemRefresher(
    private val layout: LinearLayout,
    private val item: ZPItem,
    private val binder: ComponentListener,
    private val data: ZPViewData,
) : Lambda<Unit>(1), (Int?) -> Unit {
    /**
     * The Int, null included, is not read.
     */
    override fun invoke(value: Int?) {
        ViewStyler.bindGroupItem(layout, item, binder, data)
    }
}
