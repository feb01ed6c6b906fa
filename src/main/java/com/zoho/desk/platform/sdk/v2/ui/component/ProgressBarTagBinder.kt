/*
 * Stores the given listener as the progress bar's view tag, replacing any earlier one.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class ProgressBarTagBinder(
    private val bar: ProgressBar,
) : (ComponentListener) -> Unit {
    override fun invoke(tag: ComponentListener) {
        bar.tag = tag
    }
}
