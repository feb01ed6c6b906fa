/*
 * Stores each ComponentListener it receives as the view's tag, replacing whatever tag it held
 * before.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import kotlin.jvm.internal.Lambda

internal class ViewTagSetter(private val view: View) : Lambda<Unit>(1), (ComponentListener) -> Unit {
    override fun invoke(value: ComponentListener) {
        view.tag = value
    }
}
