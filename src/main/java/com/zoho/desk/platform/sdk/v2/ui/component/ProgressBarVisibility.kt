/*
 * Shows the progress bar when true and sets it GONE when false, freeing its layout space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.ProgressBar

class ProgressBarVisibility(
    private val bar: ProgressBar,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        bar.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
