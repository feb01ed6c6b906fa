/*
 * Makes the progress bar VISIBLE for true and GONE for false, so when hidden it takes no space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.ProgressBar

class ProgressBarVisibilityToggle(
    private val bar: ProgressBar,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        bar.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
