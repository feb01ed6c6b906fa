/*
 * Stores each ComponentListener it receives as the layout's tag, overwriting any earlier tag on
 * that layout.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.LinearLayout
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import kotlin.jvm.internal.Lambda

internal class LayoutTagSetter2(private val layout: LinearLayout) : Lambda<Unit>(1), (ComponentListener) -> Unit {
    override fun invoke(value: ComponentListener) {
        layout.tag = value
    }
}
