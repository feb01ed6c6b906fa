/*
 * Pushes one image value into an ImageViewContainer. It sets placeholders, applies a bitmap or uri
 * directly, and for a url builds a GlideUrl, attaches a render listener and asks the container to
 * load. A Ref.BooleanRef records whether the view has already been styled as rendered; it starts
 * true when a conditional value exists, and the render callbacks receive the same flag. On image
 * preview screens a square static placeholder is shown, and cache retrieval also depends on the
 * container's zoomable flag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.ui.util.numberToPixels
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler
import kotlin.jvm.internal.Ref

class ImageViewUpdater(
    private val imageView: ImageViewContainer,
    private val item: ZPlatformUIProto.ZPItem,
    private val binding: ComponentListener,
    private val dataItem: ZPViewData
) : (ZPDataItem.ZPImageValue?) -> Unit {
    override fun invoke(data: ZPDataItem.ZPImageValue?) {
        imageView.reset()
        // Shared with the render callbacks created below
        val imageRendered = Ref.BooleanRef()
        // A conditional value counts as already rendered, so the bitmap and uri branches below do
        // not restyle with the rendered key.
        imageRendered.element = dataItem.conditionalValue != null
        imageView.placeHolderText = dataItem.placeholder
        imageView.placeHolderDrawable = data?.drawable
        data?.bitmap?.let {
            if (!imageRendered.element) {
                ViewStyler.bindImageComponent(
                    imageView, item, binding, "ZPlatformOnImageRendered", dataItem.dataColor
                )
                imageRendered.element = true
            }
            imageView.bitmap = it
        }
        data?.uri?.let {
            // When the value has both a bitmap and a uri, the bitmap branch has already set the
            // flag, so the view is styled once, not twice.
            if (!imageRendered.element) {
                ViewStyler.bindImageComponent(
                    imageView, item, binding, "ZPlatformOnImageRendered", dataItem.dataColor
                )
                imageRendered.element = true
            }
            imageView.uri = it
        }
        val isZoomEnabled =
            binding.screen?.screenType == ZPlatformUIProtoConstants.ZPScreenType.imagePreview
        if (isZoomEnabled) {
            // The same pixel size is used for both width and height, which gives a square
            // placeholder.
            val maxSize =
                100.numberToPixels(imageView.context)
            imageView.showStaticPlaceholder = true
            imageView.staticPlaceHolderHeight = maxSize
            imageView.staticPlaceHolderWidth = maxSize
        }
        imageView.retrieveFromCache = imageView.isZoomable && isZoomEnabled
        // No bitmap, uri or conditional value was rendered, so the placeholder is bound while the
        // url loads. Without a url it is bound once below.
        if (!imageRendered.element && data?.url != null) {
            // Example: with no conditional value, no bitmap, no uri and a url, the flag is still
            // false, so the placeholder is bound here before the url branch starts the load.
            bindDefaultImage(imageView, item, binding, dataItem)
        }
        val imageTarget = ImageViewRenderCallback(
            imageRendered,
            imageView,
            data,
            item,
            binding,
            dataItem
        )
        data?.url?.let { url ->
            // Non-empty custom headers are attached to the Glide request URL
            val lazyHeaders = url.headers?.getMap()?.takeIf { it.isNotEmpty() }?.let { map ->
                val builder = LazyHeaders.Builder()
                for ((key, value) in map) {
                    builder.addHeader(key, value)
                }
                builder.build()
            }
            // The string url is preferred over the java URL in both the header and plain paths. If
            // both are null, glideUrl is null and is still assigned.
            val glideUrl = lazyHeaders?.let { headers ->
                url.stringUrl?.let { stringUrl -> GlideUrl(stringUrl, headers) }
                    ?: url.url?.let { javaUrl -> GlideUrl(javaUrl, headers) }
            } ?: url.stringUrl?.let { stringUrl -> GlideUrl(stringUrl) }
                ?: url.url?.let { javaUrl -> GlideUrl(javaUrl) }
            // A null signature is replaced by an empty string.
            imageView.signature = url.signature ?: ""
            imageView.glideUrl = glideUrl
            // On zoomable preview screens ImageRenderCallback wraps imageTarget together with the
            // GlideUrl; otherwise imageTarget itself is the listener.
            imageView.setImageViewListener(
                if (imageView.isZoomable && isZoomEnabled)
                    ImageRenderCallback(
                        imageView,
                        imageRendered,
                        imageTarget,
                        glideUrl,
                        item,
                        binding,
                        dataItem
                    )
                else imageTarget
            )
            imageView.updateImage()
        } ?: run {
            // Skipped only when a bitmap or uri was styled as rendered above; a conditional value
            // is still styled here.
            if (!imageRendered.element || dataItem.conditionalValue != null) {
                bindDefaultImage(imageView, item, binding, dataItem)
            }
        }
        imageView.updateImage()
    }
}
