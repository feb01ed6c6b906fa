/*
 * Handles the final stage of an image load on an ImageViewContainer. onResourceReady applies a
 * placeholder and onLoadSuccess applies the rendered style; both then detach this listener and
 * call updateImage. The shared changed flag is set by StyleChangeHandler when a conditional style
 * differs from the item's own style, and while it is true both callbacks do nothing.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import kotlin.jvm.internal.Ref
import com.bumptech.glide.load.engine.GlideException

internal class ImageLoadFallbackListener(
    private val changed: Ref.BooleanRef,
    private val imageView: ImageViewContainer,
    private val item: ZPlatformUIProto.ZPItem,
    private val data: ZPlatformViewData,
    private val context: ClassicViewConfig?,
) : ImageViewContainer.ImageViewListener {

    override fun onResourceReady(resource: GlideException?) {
        // Inside this branch changed.element is always false, so false is what gets passed on.
        if (!changed.element) {
            imageView.applyPlaceholder(item,data,changed.element,context)
            // The listener is cleared before updateImage so that the reload cannot call back into
            // this listener.
            imageView.listener = null
            imageView.updateImage()
        }
    }

    override fun onLoadSuccess() {
        if (!changed.element) {
            applyImageRenderedStyle(imageView,item,data,changed.element,context)
            imageView.listener = null
            imageView.updateImage()
        }
    }
}
