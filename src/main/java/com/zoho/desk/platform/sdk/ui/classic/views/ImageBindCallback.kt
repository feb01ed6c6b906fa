/*
 * Wraps the image binder as a function object, so each call with view data rebinds the held
 * container using the held item and config wherever a (ZPlatformViewData?) -> Unit callback is
 * expected.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer

class ImageBindCallback(
    val imageView: ImageViewContainer,
    val item: ZPItem,
    alt: String,
    private val componentListener: ClassicViewConfig?
) : (ZPlatformViewData?) -> Unit {
    override fun invoke(viewData: ZPlatformViewData?) {
        bindImageView(imageView, viewData, item, componentListener)
    }

}
