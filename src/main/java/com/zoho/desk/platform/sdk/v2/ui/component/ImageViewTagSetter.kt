/*
 * Stores the given ComponentListener as the image view's tag, replacing any earlier tag, so it can
 * be read back from the view.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ImageView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import kotlin.jvm.internal.Lambda

internal class ImageViewTagSetter(private val imageView: ImageView) : Lambda<Unit>(1), (ComponentListener) -> Unit {
    override fun invoke(value: ComponentListener) {
        imageView.tag = value
    }
}
