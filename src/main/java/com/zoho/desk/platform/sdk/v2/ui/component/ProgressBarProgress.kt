/*
 * Updates the progress bar's progress from each received value.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar

class ProgressBarProgress(
    private val bar: ProgressBar,
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        // The setter is skipped when the bar already shows this value.
        if (bar.progress != progress) {
            bar.progress = progress
        }
    }
}
