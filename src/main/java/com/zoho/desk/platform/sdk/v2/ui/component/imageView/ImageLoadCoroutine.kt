package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import kotlinx.coroutines.CoroutineScope

/** Shows the loaded image in the container (ImageViewContainer.showLoadedImage) with its scale type. */
class SuccessCallback(
    private val container: ImageViewContainer,
    private val imageView: RoundedImageView
) : () -> Unit {
    override fun invoke() {
        ImageViewContainer.showLoadedImage(container, imageView)
        imageView.scaleType = container.scaleType
    }
}

/**
 * A failed load shows the container's placeholder, unless it is static (already shown), and
 * passes the failure to the container's listener.
 */
class FailureCallback(
    private val container: ImageViewContainer,
    private val imageView: RoundedImageView
) : (GlideException, Boolean) -> Unit {
    override fun invoke(exception: GlideException, isFirstResource: Boolean) {
        if (!container.showStaticPlaceholder) {
            container.showPlaceholder(imageView)
        }
        container.listener?.onResourceReady(exception)
    }
}

/**
 * Loads source (Uri, GlideUrl or url) into imageView with Glide, keyed by signature, with the
 * placeholder resource (-1: none). retainSizeOnZoom loads the image at its original size so a
 * zoomed image keeps its detail.
 */
class ImageLoadCoroutine(
    private val imageView: RoundedImageView,
    private val source: Any,
    private val signature: String,
    private val placeholderRes: Int,
    private val retainSizeOnZoom: Boolean,
    private val requestOptions: RequestOptions,
    private val onFailed: (GlideException, Boolean) -> Unit,
    private val onSuccess: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var options = requestOptions.signature(ObjectKey(signature))
        if (placeholderRes != -1) options = options.placeholder(placeholderRes)
        if (retainSizeOnZoom) options = options.override(Target.SIZE_ORIGINAL)
        loadInto(imageView, source, options, onFailed, onSuccess)
    }
}

/** As ImageLoadCoroutine, but takes the image only from Glide's caches, never from its source. */
class CacheImageLoadCoroutine(
    private val imageView: RoundedImageView,
    private val source: Any,
    private val signature: String,
    private val requestOptions: RequestOptions,
    private val onFailed: (GlideException, Boolean) -> Unit,
    private val onSuccess: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadInto(
            imageView, source,
            requestOptions.signature(ObjectKey(signature)).onlyRetrieveFromCache(true),
            onFailed, onSuccess
        )
    }
}

private fun loadInto(
    imageView: RoundedImageView,
    source: Any,
    options: RequestOptions,
    onFailed: (GlideException, Boolean) -> Unit,
    onSuccess: () -> Unit
) {
    Glide.with(imageView).load(source).apply(options).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            onFailed(e ?: GlideException("Image load failed"), isFirstResource)
            return false
        }

        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            onSuccess()
            return false
        }
    }).into(imageView)
}
