/*
 * Restyles an image container whenever a string value arrives, passing that value and the view
 * data's dataColor to ViewStyler.bindImageComponent.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class ImageViewDataColorBinder(
    private val imageView: ImageViewContainer,
    private val item: ZPlatformUIProto.ZPItem,
    private val dataBinder: ComponentListener,
    private val data: ZPViewData
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        // Unlike bindDefaultImage, the incoming value is passed where data.conditionalValue would
        // go, so the style follows the emitted value.
        ViewStyler.bindImageComponent(imageView, item, dataBinder, value, data.dataColor)
    }
}
