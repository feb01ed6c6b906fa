/*
 * A FrameLayout that shows one image with an optional loading spinner and placeholder text.
 * Callers set its public properties and then call updateImage. updateImage creates the child views
 * the first time they are needed, styles the text and sets the corner radius. It then does one of
 * three things: shows a bitmap directly, shows a placeholder when there is no source, or starts an
 * asynchronous Glide load on the main dispatcher. Load results end in showLoadedImage or
 * showPlaceholder, which switch child visibility and notify listener. reset restores the load and
 * placeholder settings, but keeps typeFace, fontWeight, the static placeholder size,
 * progressBarSize and any child views already created.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.zoho.desk.platform.sdk.view.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageViewContainer : FrameLayout {

    /**
     * onLoadSuccess is called from showLoadedImage. onResourceReady receives the GlideException in
     * the failure handler of the cached-load path.
     */
    interface ImageViewListener {
        fun onLoadSuccess()
        fun onResourceReady(result: GlideException?)
    }

    /**
     * Stays null until the first updateImage call. zoomable at that moment decides which class is
     * created.
     */
    var imageView: RoundedImageView? = null
        private set
    private var progressBar: ProgressBar? = null
    private var textView: TextView? = null

    var listener: ImageViewListener? = null
    /**
     * If this is non-null at the first updateImage, the TextView is created. Text also suppresses
     * the resource and drawable placeholders in the Glide request, and showPlaceholder prefers it.
     */
    var placeHolderText : String? = null
    var fontColor : Int? = null
    var fontSize : Float? = null
    var typeFace : Typeface? = null
    var fontWeight : Int? = null
    var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
    var photoUrl : String? = null
    var glideUrl : com.bumptech.glide.load.model.GlideUrl? = null
    var uri : Uri? = null
    var bitmap : Bitmap? = null
    /**
     * Applied on top of the built options, so its settings override the disk cache, placeholder
     * and transform chosen here.
     */
    var glideOptions : BaseRequestOptions<*>? = null
    var placeHolderRes : Int? = null
    var placeHolderTintColor : Int? = null
    var showStaticPlaceholder : Boolean = false
    var placeHolderDrawable : Drawable? = null
    /**
     * Size in pixels. -1 keeps the current layout size, and it is only used when
     * showStaticPlaceholder is true.
     */
    var staticPlaceHolderHeight : Int = -1
    var staticPlaceHolderWidth : Int = -1
    /**
     * Pixel size for both spinner dimensions. -1 keeps the spinner's wrap-content size.
     */
    var progressBarSize: Int = -1
    /**
     * Given in dp and converted to pixels in updateImage. It is ignored when the background is a
     * RoundedGradientDrawable.
     */
    var radius: Float? = null
    /**
     * Decides whether a zoomable image view and a spinner are created. It only affects children
     * not yet created, and it also decides whether the spinner shows during cached loads.
     */
    private var zoomable: Boolean = false
    val isZoomable: Boolean get() = zoomable
    var retainSizeOnZoom: Boolean = false
    var retrieveFromCache : Boolean = false
    /**
     * Passed with the source to both load coroutines. reset restores it to empty.
     */
    var signature = ""


    /**
     * The attrs argument is passed on with a default style of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Touches views, so it must run on the main thread. Repeated calls reuse existing children and
     * start a new load each time.
     */
    fun updateImage() {
        invalidate()

        if (imageView == null) {
            imageView = if (zoomable) {
                ZoomableImageView(context) as RoundedImageView
            } else {
                RoundedImageView(context, null)
            }.apply {
                id = R.id.z_platform_image_view
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
                scaleType = this@ImageViewContainer.scaleType
                addView(this)
            }
        }

        // Without zoomable at creation, progressBar stays null, so every later visibility change
        // on it does nothing.
        if (progressBar == null && zoomable) {
            progressBar = ProgressBar(context).apply {
                id = R.id.z_platform_progress_view
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                addView(this)
            }
        }

        if(textView == null && placeHolderText != null) {
            textView = TextView(context).apply {
                id = R.id.z_platform_text_view
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                addView(this)
            }
        }

        if(progressBarSize != -1) {
            progressBar?.layoutParams?.height = progressBarSize
            progressBar?.layoutParams?.width = progressBarSize
        }

        textView?.apply {
            // The text shows only when no image placeholder is set. For example, placeHolderRes
            // set together with text hides the text here.
            visibility = if(placeHolderRes == null && placeHolderDrawable == null) View.VISIBLE else View.GONE
            placeHolderText?.let {
                text = it
            }
            fontColor?.let {
                setTextColor(it)
            }
            fontSize?.let {
                setTextSize(TypedValue.COMPLEX_UNIT_PX,it)
            }
            typeFace?.let {
                typeface = it
            }
            // The weight is passed as a style and combined with the current typeface, which may be
            // the one set just above.
            fontWeight?.let {
                setTypeface(typeface, it)
            }
        }

        imageView?.scaleType = this@ImageViewContainer.scaleType

        imageView?.let { imageView ->

            // The corner radius of a rounded background wins; otherwise the radius is taken in dp
            val background = background
            // A background radius is already in pixels. The dp radius is converted, for example 8f
            // at density 2.0 becomes 16 px.
            val cornerRadius = if (background is RoundedGradientDrawable) {
                background.getCornerRadius()
            } else {
                radius?.let {
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it, context.resources.displayMetrics)
                }
            }

            cornerRadius?.let { radius ->
                imageView.setRadius(radius)
                this.imageView?.apply {
                    setRadius(radius)
                    requestLayout()
                }
            }

            // A bitmap takes precedence over every URL source and skips Glide entirely. The
            // spinner state is left unchanged.
            if(bitmap != null) {
                imageView.setImageBitmap(bitmap)
                imageView.visibility = View.VISIBLE
                textView?.visibility = View.GONE
                return
            }

            // Precedence is uri, then glideUrl, then photoUrl.
            val imageSource = uri ?: glideUrl ?: photoUrl

            if(imageSource == null) {
                showPlaceholder(imageView)
                return
            }

            // The spinner appears during loading only for zoomable cached loads or when a static
            // placeholder is requested.
            progressBar?.visibility = if((zoomable && retrieveFromCache) || showStaticPlaceholder) View.VISIBLE else View.GONE

            val placeHolderText = placeHolderText
            val placeholder = placeHolderRes
            // The resource placeholder applies only when there is no text. For example, text "AB"
            // plus a resource gives -1, and then null.
            val placeHolderResId = if(placeHolderText.isNullOrEmpty() && placeholder != null) { placeholder } else -1
            val placeHolderRes = if(placeHolderResId != -1) placeHolderResId else null
            // DiskCacheStrategy.ALL caches both the fetched data and the transformed result.
            var futureOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            val drawable = if(placeHolderText.isNullOrEmpty()) this.placeHolderDrawable else null
            val radius = cornerRadius?.toInt()

            // When a static placeholder is requested, the request itself gets no Glide
            // placeholder.
            if(!showStaticPlaceholder) {
                placeHolderRes?.let { future ->
                    futureOptions = futureOptions.placeholder(future).fitCenter()
                }

                // Set after the resource, so the drawable replaces it when both are present.
                drawable?.let {
                    futureOptions = futureOptions.placeholder(it)
                }
            }

            // The radius is truncated to pixels. Values of zero or below skip rounding, for
            // example 0.6 px becomes 0. The scale transform is paired with RoundedCorners to match
            // scaleType, and CENTER maps to CenterInside.
            radius?.let {
                if (it <= 0) null else it
            }?.let { radius ->
                val radiusTransform = RoundedCorners(radius)

                futureOptions = when(scaleType) {
                    ImageView.ScaleType.CENTER -> futureOptions.transform(CenterInside(), radiusTransform)
                    ImageView.ScaleType.CENTER_CROP -> futureOptions.transform(CenterCrop(), radiusTransform)
                    ImageView.ScaleType.CENTER_INSIDE -> futureOptions.transform(CenterInside(), radiusTransform)
                    else -> futureOptions.transform(FitCenter(), radiusTransform)
                }
            }

            val requestOptions = futureOptions.apply{
                glideOptions?.let {
                    apply(it)
                }
            }

            // showLoadedImage clears colorFilter on success, so the tint only affects
            // placeholders.
            placeHolderTintColor?.let{
                imageView.setColorFilter(it)
            }

            // The cached path uses lambdas. The other path uses callback objects and also passes
            // the placeholder id and retainSizeOnZoom.
            if(retrieveFromCache) {
                val onSuccess: () -> Unit = {
                    showLoadedImage(this@ImageViewContainer, imageView)
                    this@ImageViewContainer.imageView?.scaleType = scaleType
                }
                // The Boolean argument is ignored. A placeholder is shown unless it is static, and
                // then the exception reaches the listener.
                val onFailed: (GlideException, Boolean) -> Unit = { it, _->
                    if(!showStaticPlaceholder) {
                        showPlaceholder(imageView)
                    }
                    listener?.onResourceReady(it)
                }

                imageView.visibility = View.VISIBLE
                // Launched with the default context and start mode
                CoroutineScope(Dispatchers.Main).launch(
                    block = CacheImageLoadCoroutine(imageView, imageSource, signature, requestOptions, onFailed, onSuccess, null)
                )

            } else {
                val onSuccess = SuccessCallback(this@ImageViewContainer, imageView)
                val onFailed = FailureCallback(this@ImageViewContainer, imageView)

                // -1 tells the loader there is no placeholder when a static one is requested,
                // matching the options built above.
                val placeholderRes = if(!showStaticPlaceholder) placeHolderResId else -1

                imageView.visibility = View.VISIBLE
                // Launched with the default context and start mode
                CoroutineScope(Dispatchers.Main).launch(
                    block = ImageLoadCoroutine(imageView, imageSource, signature, placeholderRes, retainSizeOnZoom, requestOptions, onFailed, onSuccess, null)
                )

            }
        }
    }

    fun reset() {
        listener = null
        placeHolderText = null
        fontColor = null
        fontSize = null
        scaleType = ImageView.ScaleType.FIT_CENTER
        photoUrl = null
        glideUrl = null
        uri = null
        bitmap = null
        glideOptions = null
        placeHolderRes = null
        placeHolderTintColor = null
        showStaticPlaceholder = false
        placeHolderDrawable = null
        radius = null
        zoomable = false
        retainSizeOnZoom = false
        retrieveFromCache = false
        signature = ""
    }

    fun setImageViewListener(listener: ImageViewListener) {
        this.listener = listener
    }

    /**
     * Only affects children created afterwards, so call it before the first updateImage.
     */
    fun setZoomable(zoomable: Boolean) {
        this.zoomable = zoomable
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Hides the spinner. Text wins over images; otherwise placeHolderDrawable is used before
     * placeHolderRes. If neither is set, the image view is left as it was.
     */
    fun showPlaceholder(imageView: RoundedImageView) {
        progressBar?.visibility = View.GONE

        if (placeHolderText != null) {
            textView?.visibility = View.VISIBLE
            imageView.visibility = View.GONE
        }
        else {
            val drawable = this.placeHolderDrawable ?: placeHolderRes?.let {
                ContextCompat.getDrawable(context, it)
            }
            drawable?.let {
                if(showStaticPlaceholder) {
                    // The static size is written straight into the existing layout params, in
                    // pixels.
                    if(staticPlaceHolderHeight != -1) {
                        imageView.layoutParams.height = staticPlaceHolderHeight
                    }
                    if(staticPlaceHolderWidth != -1) {
                        imageView.layoutParams.width = staticPlaceHolderWidth
                    }
                }
                imageView.visibility = View.VISIBLE
                imageView.setImageDrawable(it)
                placeHolderTintColor?.let { tint ->
                    imageView.setColorFilter(tint)
                }
            }
        }
    }


    companion object {

        /**
         * Takes the container explicitly so load callbacks can reach its private spinner and text
         * view. It also clears the placeholder tint before notifying the listener.
         */
        fun showLoadedImage(
            container: ImageViewContainer,
            imageView: RoundedImageView,
        ) {
            imageView.colorFilter = null
            container.progressBar?.visibility = View.GONE
            container.textView?.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            container.listener?.onLoadSuccess()
        }

    }
}
