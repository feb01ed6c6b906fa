/*
 * Reacts to the result of an image load in an ImageViewContainer by restyling the item.
 * onResourceReady, which receives a nullable GlideException, applies the default style via
 * bindDefaultImage. onLoadSuccess applies the style chosen for the fixed value
 * "ZPlatformOnImageRendered". Both paths act only while the caller's shared renderState flag is
 * false; each then clears the container's listener before calling updateImage.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import kotlin.jvm.internal.Ref

class ImageViewRenderCallback(
    private val renderState: Ref.BooleanRef,
    private val imageView: ImageViewContainer,
    value: ZPDataItem.ZPImageValue?,
    private val item: ZPlatformUIProto.ZPItem,
    private val dataBinder: ComponentListener,
    private val data: ZPViewData
) : ImageViewContainer.ImageViewListener {

    override fun onResourceReady(result: com.bumptech.glide.load.engine.GlideException?) {
        // renderState is a mutable flag shared with the caller; once it is true, this callback
        // leaves the image alone.
        if (!renderState.element) {
            bindDefaultImage(imageView, item, dataBinder, data)
            // Detaching this callback before the refresh means any later listener call from the
            // container no longer reaches this object.
            imageView.listener = null
            imageView.updateImage()
        }
    }

    override fun onLoadSuccess() {
        if (!renderState.element) {
            // The fixed value takes the place of data.conditionalValue, so the item's style for a
            // rendered image is selected instead of the default one.
            ViewStyler.bindImageComponent(imageView, item, dataBinder, "ZPlatformOnImageRendered", data.dataColor)
            imageView.listener = null
            imageView.updateImage()
        }
    }
}

/**
 * Styles an image that shows no rendered image (no source, or a failed load) with the item's
 * style for the view data's own conditional value, as ImageBinder does.
 */
internal fun bindDefaultImage(
    imageView: ImageViewContainer,
    item: ZPlatformUIProto.ZPItem,
    componentListener: ComponentListener,
    data: ZPViewData
) = ViewStyler.bindImageComponent(imageView, item, componentListener, data.conditionalValue, data.dataColor)
