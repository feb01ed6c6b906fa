/*
 * Callback that maps a boolean to an ImageView's visibility. False gives GONE, so the hidden image
 * frees its layout space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.ImageView

class ImageViewVisibilitySetter(
    private val view: ImageView
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
