/*
 * Callback that copies a boolean onto an ImageView's enabled state whenever the bound value
 * changes.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ImageView

class ImageViewEnabledSetter(
    private val view: ImageView
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        view.isEnabled = enabled
    }
}
