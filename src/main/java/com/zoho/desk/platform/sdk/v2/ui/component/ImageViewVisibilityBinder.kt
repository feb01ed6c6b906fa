/*
 * Shows or hides an ImageViewContainer from a boolean; false maps to GONE rather than INVISIBLE,
 * removing it from layout.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer

class ImageViewVisibilityBinder(private val imageView: ImageViewContainer) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        imageView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
