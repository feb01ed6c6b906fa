/*
 * Shows the drawable from an image value, or else a drawable resource named by the item's
 * placeholder, using ic_zplatform_default when that name does not resolve.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.view.R
import kotlin.jvm.internal.Lambda

internal class ImageDrawableLoader(
    private val imageView: ImageView,
    private val item: ZPItem,
) : Lambda<Unit>(1), (ZPDataItem.ZPImageValue?) -> Unit {
    override fun invoke(value: ZPDataItem.ZPImageValue?) {
        // imageValue is Unit when a drawable was set, and null when the value or its drawable is
        // null.
        val imageValue = value?.drawable?.let {
            imageView.setImageDrawable(it)
        }
        if (imageValue == null) {
            val placeHolderName = item.input?.placeholder
            var invalid = R.drawable.ic_zplatform_default
            // An empty or null placeholder name leaves the view's current drawable unchanged.
            placeHolderName?.takeIf { it.isNotEmpty() }?.let {
                try {
                    val identifier = imageView.context.resources.getIdentifier(it, "drawable", imageView.context.packageName)
                    // Keep the default drawable when no resource has that name.
                    if (identifier != 0) {
                        invalid = identifier
                    }
                } catch (_: Exception) {
                }
                // A lookup that throws also keeps the default drawable.
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, invalid))
            }
        }
    }
}
