/*
 * Sets the layout's enabled state from each observed Boolean; the children's enabled state is not
 * changed.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.LinearLayout
import kotlin.jvm.internal.Lambda

internal class LayoutEnabledSetter2(private val layout: LinearLayout) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        layout.isEnabled = value
    }
}
