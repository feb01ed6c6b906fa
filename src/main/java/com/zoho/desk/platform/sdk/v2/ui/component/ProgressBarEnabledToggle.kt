/*
 * Copies each received flag into the progress bar's enabled state.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar

class ProgressBarEnabledToggle(
    private val bar: ProgressBar,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        bar.isEnabled = enabled
    }
}
