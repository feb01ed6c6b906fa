/*
 * Binds an image item by applying its conditional image style and a placeholder drawable. When the
 * data carries placeholder text, a tap shows a toast built from the item's child items in a
 * vertical LinearLayout. Each child finds its data by key through a PlaceholderDataFinder, and the
 * toast is offset from the screen centre toward the tapped view.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.applyConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyImageItemStyle
import com.zoho.desk.platform.sdk.ui.classic.resolveWidthPx
import com.zoho.desk.platform.sdk.view.R

object ImageViewBinder {

    fun bindImage(image: ImageView, data: ZPlatformViewData?, item: ZPItem, componentListener: ClassicViewConfig) {
        item.applyConditionalItemStyle(componentListener, data) { checkedStyle ->
            image.applyImageItemStyle(item, componentListener, checkedStyle, data)
        }
        if (data != null) {
            // The data's own placeholder icon wins. Only when it is null is the item's input
            // placeholder name looked up as a drawable resource.
            data.imageValue?.placeHolderIcon?.let {
                image.setImageDrawable(it)
            } ?: run {
                // An empty or missing name sets no drawable at all, so the image keeps whatever it
                // showed before.
                val placeHolderIcon = item.input?.placeholder?.takeIf { it.isNotEmpty() }
                if (placeHolderIcon != null) {
                    var resId = R.drawable.ic_zplatform_default
                    // Any exception from the lookup is swallowed, and the default icon is used.
                    try {
                        val identifier = image.context.resources.getIdentifier(
                            placeHolderIcon,
                            "drawable",
                            image.context.packageName
                        )
                        // Keep the default icon when no drawable has that name.
                        if (identifier != 0) {
                            resId = identifier
                        }
                    } catch (e: Exception) {
                    }
                    image.setImageDrawable(
                        ContextCompat.getDrawable(
                            image.context,
                            resId
                        )
                    )
                }
            }
            val placeHolderData = data.dataValue?.placeHolderData
            // Without placeholder data no click listener is set here, so a listener from an
            // earlier bind stays in place.
            if (placeHolderData != null) {
                image.setOnClickListener {
                    showPlaceholderToast(item, placeHolderData, componentListener, it)
                }
            }
        }
    }

    private fun showPlaceholderToast(item: ZPItem, placeHolderData: String, componentListener: ClassicViewConfig, infoView: View) {
        val rect = Rect()
        val parentHeight = (infoView.parent as View).height
        var top = 0
        var left = 0
        // Offset the toast from the screen centre so it shows near the clicked view.
        if (infoView.getGlobalVisibleRect(rect)) {
            val rootX = infoView.rootView.right / 2
            val rootY = infoView.rootView.bottom / 2
            val itemX = rect.left + (rect.right - rect.left) / 2
            val itemY = rect.top + (rect.bottom - rect.top) / 2
            // Both branches work out to itemY - rootY - parentHeight. For example, a root bottom
            // of 2000 gives rootY 1000, and a view spanning 1400 to 1500 gives itemY 1450. With a
            // parent height of 200, top is 450 - 200 = 250.
            top = if (itemY > rootY) {
                itemY - rootY - parentHeight
            } else {
                -(rootY - itemY) - parentHeight
            }
            // This is the signed horizontal distance from the centre. For example, a root right of
            // 1080 and a view spanning 100 to 300 give 200 - 540 = -340.
            left = if (itemX < rootX) {
                -(rootX - itemX)
            } else {
                (itemX - rootX)
            }
        }
        val firstChild = item.itemsList?.firstOrNull()
        // The toast width follows the first child's size attribute, and the toast wraps its
        // content when there is none.
        val width = if (item.itemsList != null && firstChild?.itemSizeAttribute != null) {
            firstChild.itemSizeAttribute!!.resolveWidthPx(infoView.context)
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val toastView = LinearLayout(infoView.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val availableData = ItemViewFactory.collectViewData(item, componentListener.appDataProvider)
        item.itemsList?.forEach {
            // Every finder shares the same availableData entries, and each lookup writes the
            // placeholder text into them.
            val dataFinder = PlaceholderDataFinder(availableData, placeHolderData)
            ItemViewFactory.addItemView(it, toastView, dataFinder, componentListener)
        }
        // A match-parent width stretches the toast horizontally, and any other width is centred.
        val gravity = if (width == LinearLayout.LayoutParams.MATCH_PARENT) {
            Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL
        } else {
            Gravity.CENTER
        }
        Toast(infoView.context).apply {
            duration = Toast.LENGTH_SHORT
            view = toastView
            setGravity(gravity, left, top)
            show()
        }
    }
}

// ItemViewFactory calls the binder in extension form.
internal fun ImageView.bindImage(data: ZPlatformViewData?, item: ZPItem, componentListener: ClassicViewConfig) = ImageViewBinder.bindImage(this, data, item, componentListener)
