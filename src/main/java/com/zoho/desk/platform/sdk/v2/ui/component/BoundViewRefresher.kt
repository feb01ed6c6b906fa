/*
 * Rebinds one item view whenever an observed String value changes, by handing the captured view,
 * layout, item, listener and data to ViewStyler.bindItemView.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.LinearLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler
import kotlin.jvm.internal.Lambda

internal class BoundViewRefresher(
    private val view: View,
    private val layout: LinearLayout,
    private val item: ZPItem,
    private val binder: ComponentListener,
    private val data: ZPViewData,
) : Lambda<Unit>(1), (String?) -> Unit {
    /**
     * The value, including null, is ignored; only the change event matters.
     */
    override fun invoke(value: String?) {
        ViewStyler.bindItemView(view, layout, item, binder, data)
    }
}
