/*
 * Sets the progress bar's view tag to the given listener, overwriting what it held before.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class ProgressBarTagSetter(
    private val bar: ProgressBar,
) : (ComponentListener) -> Unit {
    override fun invoke(tag: ComponentListener) {
        bar.tag = tag
    }
}
