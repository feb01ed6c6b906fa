/*
 * Binds a plain ImageView: each call forwards the incoming view data, with the item and config
 * captured at construction, to ImageViewBinder.bindImage, and null data is passed on unchanged.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.ImageView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

internal class ImageViewBinder2(
    private val imageView: ImageView,
    private val item: ZPlatformUIProto.ZPItem,
    private val context: ClassicViewConfig
) : (ZPlatformViewData?) -> Unit {
    override fun invoke(data: ZPlatformViewData?) {
        ImageViewBinder.bindImage(imageView,data,item,context)
    }
}
