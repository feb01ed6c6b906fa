/*
 * Stores a ComponentListener as the image container's tag, so the listener can later be read back
 * from the view.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class ImageTagSetter(
    private val imageView: ImageViewContainer
) : (ComponentListener) -> Unit {
    override fun invoke(data: ComponentListener) {
        imageView.tag = data
    }
}
