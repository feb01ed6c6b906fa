/*
 * Handles the first stage of loading a zoomable image from cache. If that load reports through
 * onResourceReady, it turns off cache reading, attaches the ImageLoadFallbackListener unless the
 * style has changed, sets the URL again and reloads. If the load succeeds, it applies the rendered
 * style and reloads once with no listener attached. It shares the changed flag with the fallback
 * listener and StyleChangeHandler.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import kotlin.jvm.internal.Ref
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl

internal class ImageLoadListener(
    private val imageView: ImageViewContainer,
    private val item: ZPlatformUIProto.ZPItem,
    private val data: ZPlatformViewData,
    private val changed: Ref.BooleanRef,
    private val context: ClassicViewConfig?,
    private val listener: ImageLoadFallbackListener,
    private val glideUrl: GlideUrl?,
    private val photoUrl: String?
) : ImageViewContainer.ImageViewListener {

    override fun onResourceReady(resource: GlideException?) {
        imageView.retrieveFromCache = false
        // The listener is cleared first, so when the style has changed the reload runs with no
        // listener at all.
        imageView.listener = null

        if (!changed.element) {
            imageView.listener = listener
        }
        // Reload from the Glide URL if there is one, else from the photo URL
        val url = glideUrl
        // The Glide URL takes priority. When both URLs are null the method returns at the photo
        // URL line without reloading, even though the fallback listener may already be attached.
        if (url != null) {
            imageView.glideUrl = url
        } else {
            imageView.photoUrl = photoUrl ?: return
        }
        imageView.updateImage()
    }

    override fun onLoadSuccess() {
        applyImageRenderedStyle(imageView,item,data,changed.element,context)
        imageView.listener = null

        // The rendered style is applied either way, but the reload is skipped when a conditional
        // style has replaced the item's style.
        if (!changed.element) {
            imageView.updateImage()
        }
    }


}
