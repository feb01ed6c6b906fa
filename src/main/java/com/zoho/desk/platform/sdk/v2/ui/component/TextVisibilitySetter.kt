/*
 * Shows the text view for true and hides it with GONE for false, so a hidden view takes no layout
 * space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Lambda

internal class TextVisibilitySetter(private val textView: TextView) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        textView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
