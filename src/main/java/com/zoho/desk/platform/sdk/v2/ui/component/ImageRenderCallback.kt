/*
 * Listens to an ImageViewContainer load. After the first result it clears retrieveFromCache and
 * reloads from glideSource, and after a successful load it reports the render through ViewStyler.
 * isSelectedRef is a shared mutable flag read at each callback.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler
import kotlin.jvm.internal.Ref

internal class ImageRenderCallback(
    private val imageView: ImageViewContainer,
    private val isSelectedRef: Ref.BooleanRef,
    private val imageListener: ImageViewRenderCallback,
    private val glideSource: com.bumptech.glide.load.model.GlideUrl?,
    private val item: ZPItem,
    private val binder: ComponentListener,
    private val data: ZPViewData,
) : ImageViewContainer.ImageViewListener {
    override fun onResourceReady(q: com.bumptech.glide.load.engine.GlideException?) {
        // The listener is cleared first; imageListener is attached for the reload only while the
        // flag is false.
        imageView.retrieveFromCache = false
        imageView.listener = null
        if (!isSelectedRef.element) {
            imageView.listener = imageListener
        }
        glideSource?.let {
            imageView.glideUrl = it
            imageView.updateImage()
        }
    }

    /**
     * Clearing the listener before updateImage keeps this success handler from running again on
     * the refresh.
     */
    override fun onLoadSuccess() {
        imageView.listener = null
        if (!isSelectedRef.element) {
            ViewStyler.bindImageComponent(
                imageView, item, binder,
                "ZPlatformOnImageRendered", data.dataColor
            )
            imageView.updateImage()
        }
    }
}
