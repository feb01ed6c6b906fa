/*
 * Rebinds an item view through ViewStyler.bindItemView whenever an observed Int changes, with the
 * same captured arguments as the String-driven BoundViewRefresher.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.LinearLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler
import kotlin.jvm.internal.Lambda

internal class ViewIntegerRefresher(
    private val view: View,
    private val layout: LinearLayout,
    private val item: ZPItem,
    private val binder: ComponentListener,
    private val data: ZPViewData,
) : Lambda<Unit>(1), (Int?) -> Unit {
    /**
     * The Int, null included, is ignored.
     */
    override fun invoke(value: Int?) {
        ViewStyler.bindItemView(view, layout, item, binder, data)
    }
}
