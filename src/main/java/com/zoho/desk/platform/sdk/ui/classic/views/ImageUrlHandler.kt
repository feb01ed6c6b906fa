/*
 * Receives the resolved image addresses and starts the load on an ImageViewContainer. It stores
 * both URLs on the view, picks a listener, then calls updateImage. A zoomable view that reads from
 * cache gets an ImageLoadListener, which can retry without the cache and then hand over to the
 * shared ImageLoadFallbackListener. Every other view gets that fallback listener straight away.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import kotlin.jvm.internal.Ref
import com.bumptech.glide.load.model.GlideUrl

internal class ImageUrlHandler(
    private val imageView: ImageViewContainer,
    private val retrieveFromCache: Boolean,
    private val listener: ImageLoadFallbackListener,
    private val item: ZPlatformUIProto.ZPItem,
    private val data: ZPlatformViewData,
    private val changed: Ref.BooleanRef,
    private val context: ClassicViewConfig?
) : (GlideUrl?, String?) -> Unit {

    override fun invoke(url: GlideUrl?, photoUrl: String?) {
        imageView.apply {
            glideUrl = url
            this.photoUrl = photoUrl

            // For example, isZoomable true with retrieveFromCache false skips the cache retry
            // stage and uses the fallback listener directly.
            this.listener =
                if (isZoomable && this@ImageUrlHandler.retrieveFromCache) {
                    // The this@ImageUrlHandler qualifiers are needed because inside apply,
                    // listener, retrieveFromCache and context would otherwise resolve to the
                    // container's own members.
                    ImageLoadListener(
                        imageView = this,
                        item = item,
                        data = data,
                        changed = changed,
                        context = this@ImageUrlHandler.context,
                        listener = this@ImageUrlHandler.listener,
                        glideUrl = url,
                        photoUrl = photoUrl
                    )
                } else {
                    this@ImageUrlHandler.listener
                }

            updateImage()
        }
    }
}
