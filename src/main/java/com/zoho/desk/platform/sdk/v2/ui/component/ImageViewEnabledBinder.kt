/*
 * Enables or disables an ImageViewContainer by assigning the boolean to its isEnabled property.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer

class ImageViewEnabledBinder(private val imageView: ImageViewContainer) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        imageView.isEnabled = value
    }
}
