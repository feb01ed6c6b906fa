/*
 * Binds image view data into an ImageViewContainer. After a reset and the conditional item style,
 * it fills in placeholder text, the icon, and any bitmap, URI or signature from the data. It then
 * sets the image-preview placeholder and cache flags, applies placeholder styling and hands any
 * photo URL to the utility bridge for download. One shared rendered flag keeps the image-rendered
 * style from being applied twice in this function. It also stops placeholder styling once an image
 * counts as rendered. The container is redrawn at the end even when the data is null.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.graphics.Bitmap
import android.net.Uri
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyPlaceholderItemStyle
import com.zoho.desk.platform.sdk.ui.classic.resolveConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.util.nonEmptyOrNull
import com.zoho.desk.platform.sdk.ui.util.numberToPixels
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import kotlin.jvm.internal.Ref

internal fun bindImageView(
    imageView: ImageViewContainer,
    viewData: ZPlatformViewData?,
    item: ZPItem,
    componentListener: ClassicViewConfig?
) {
    // Called first so every setter below works on a reset container rather than on values from an
    // earlier bind.
    imageView.reset()

    // This flag is shared with the style callback, the URL handler and the fallback listener, so
    // all of them see one rendered state. A conditional value counts as already rendered.
    val isImageRendered = Ref.BooleanRef()

    item.applyConditionalItemStyle(
        componentListener,
        viewData,
        { style ->
            imageView.applyPlaceholderItemStyle(item, componentListener, style, viewData)
            // Example: data with a non-null conditionalValue marks the image as rendered here, so
            // the bitmap and URI branches skip the image-rendered style and applyPlaceholder does
            // nothing.
            isImageRendered.element = viewData?.conditionalValue != null
        }
    )

    if (viewData != null) {
        // Empty placeholder text is dropped by nonEmptyOrNull, so the container keeps the text it
        // had after the reset.
        viewData.imageValue?.placeHolderText?.nonEmptyOrNull()?.let {
            imageView.placeHolderText = it
        }
        viewData.imageValue?.placeHolderIcon?.let {
            imageView.placeHolderDrawable = it
        }

        (viewData.imageValue?.rawData as? Bitmap)?.let { bitmap ->
            if (isImageRendered.element.not()) {
                // The flag is false inside this branch, so the ZPlatformOnImageRendered style is
                // applied; setting the flag afterwards stops applyPlaceholder from restyling, and
                // the shared listeners see it too.
                applyImageRenderedStyle(imageView, item, viewData, isImageRendered.element, componentListener)
                isImageRendered.element = true
            }
            imageView.bitmap = bitmap
        }

        (viewData.imageValue?.rawData as? Uri)?.let { uri ->
            if (isImageRendered.element.not()) {
                applyImageRenderedStyle(imageView, item, viewData, isImageRendered.element, componentListener)
                isImageRendered.element = true
            }
            imageView.uri = uri
        }

        (viewData.imageValue?.rawData as? String)?.let { signature ->
            imageView.signature = signature
        }

        var isImagePreviewScreen = false
        componentListener?.screenTypeProvider?.invoke()?.let { screenType ->
            isImagePreviewScreen = screenType == ZPScreenType.imagePreview
            if (isImagePreviewScreen) {
                // On the image preview screen a static square placeholder is shown, 100 units on
                // each side converted by numberToPixels.
                val defaultPlaceholderSize =
                    100.numberToPixels(imageView.context)
                imageView.run {
                    showStaticPlaceholder = true
                    staticPlaceHolderHeight = defaultPlaceholderSize
                    staticPlaceHolderWidth = defaultPlaceholderSize
                }
            }
        }

        // Cache retrieval is on only for a zoomable container on the image preview screen; every
        // other bind sets it to false.
        val zoomable = imageView.isZoomable && isImagePreviewScreen
        imageView.retrieveFromCache = zoomable

        imageView.applyPlaceholder(item, viewData, isImageRendered.element, componentListener)

        val fallback = ImageLoadFallbackListener(isImageRendered, imageView, item, viewData, componentListener)

        // The elvis branch runs whenever this let chain yields null, which includes a missing
        // photo URL and a missing utility bridge.
        viewData.imageValue?.photoURL?.let { url ->
            componentListener?.utilityBridge?.let {
                it.downloadImage(url, ImageUrlHandler(
                    imageView,
                    isImagePreviewScreen,
                    fallback,
                    item,
                    viewData,
                    isImageRendered,
                    componentListener
                ))
            }
        } ?: imageView.applyPlaceholder(item, viewData, isImageRendered.element, componentListener)
    }

    // Runs even when viewData is null, after only the reset and the conditional style.
    imageView.updateImage()
}

internal fun ImageViewContainer.applyPlaceholder(
    item: ZPItem,
    viewData: ZPlatformViewData?,
    isImageRendered: Boolean,
    componentListener: ClassicViewConfig?
) {
    // Skipped once an image counts as rendered, so placeholder styling never overrides the
    // rendered style.
    if (isImageRendered.not()) {
        // With placeholder text the item's own style wins, otherwise the icon style does.
        val style = if (viewData?.imageValue?.placeHolderText?.nonEmptyOrNull() != null) {
            item.style.takeIf { item.hasStyle() } ?: item.resolveConditionalItemStyle(componentListener, "ZPlatformOnIconRendered") ?: item.style
        } else {
            // Example: with empty placeholder text and no ZPlatformOnIconRendered style, the item
            // style is used; if that is also null, the function returns without styling.
            item.resolveConditionalItemStyle(componentListener, "ZPlatformOnIconRendered") ?: item.style ?: return
        }
        this@applyPlaceholder.applyPlaceholderItemStyle(item, componentListener, style, viewData)
    }
}

internal fun applyImageRenderedStyle(
    imageView: ImageViewContainer,
    item: ZPItem,
    viewData: ZPlatformViewData?,
    isImageRendered: Boolean,
    componentListener: ClassicViewConfig?
) {
    // bindImageView only calls this while the shared flag is still false.
    if (isImageRendered.not()) {
        item.resolveConditionalItemStyle(componentListener, "ZPlatformOnImageRendered")
            ?.apply {
                imageView.applyPlaceholderItemStyle(item, componentListener, this, viewData)
            }
    }
}

// ItemViewFactory calls the binder in extension form.
@JvmName("bindImageViewExt")
internal fun ImageViewContainer.bindImageView(viewData: ZPlatformViewData?, item: ZPItem, componentListener: ClassicViewConfig?) = bindImageView(this, viewData, item, componentListener)
