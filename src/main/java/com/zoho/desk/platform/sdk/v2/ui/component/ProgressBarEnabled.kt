/*
 * Sets the progress bar's enabled state from each received flag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar

class ProgressBarEnabled(
    private val bar: ProgressBar,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        bar.isEnabled = enabled
    }
}
