/*
 * Makes an image clickable so that a tap shows a short toast with the placeholder text, rendered
 * from the item's children. invoke installs the click listener, and showImageToast then positions,
 * sizes and fills the toast.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.resolveWidthPx
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewFactory
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewGenerationData
import kotlin.jvm.internal.Lambda

/**
 * Attach an OnClickListener that shows the placeholder text in a toast next to the image.
 */
internal class ImageClickToastBinder(
    private val imageView: ImageView,
    private val item: ZPItem,
    private val viewGenerationData: ViewGenerationData,
) : Lambda<Unit>(1), (String?) -> Unit {

    override fun invoke(value: String?) {
        // A null value leaves any earlier click listener in place; each non-null value replaces
        // the listener with one that captures this text.
        value?.let { placeHolderText ->
            imageView.setOnClickListener { view ->
                showImageToast(item, placeHolderText, viewGenerationData, view)
            }
        }
    }

    companion object {
        private fun showImageToast(
            item: ZPItem,
            placeHolderText: String,
            viewGenerationData: ViewGenerationData,
            view: View,
        ) {
            val offsetRect = Rect()
            var offsetX = 0
            var offsetY = 0
            // Assumes the tapped view has a View parent; the parent's height is subtracted from
            // the vertical offset below.
            val parent = view.parent as View
            val absHeight = parent.height
            var gravity = Gravity.CENTER_HORIZONTAL
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            // If no part of the view is visible on screen, both offsets stay 0 and the toast
            // appears at its plain gravity position.
            if (view.getGlobalVisibleRect(offsetRect)) {

                val screenCenterX = view.rootView.right / 2
                val screenCenterY = view.rootView.bottom / 2
                val imagePositionX =
                    offsetRect.left + (offsetRect.right - offsetRect.left) / 2
                val imagePositionY =
                    offsetRect.top + (offsetRect.bottom - offsetRect.top) / 2
                // Offsets are measured from the root view's centre: a root bottom of 2000 gives a
                // centre of 1000, and an image centred at y 400 with parent height 100 gives
                // (1000-400)*-1-100 = -700.
                offsetY =
                    if (imagePositionY <= screenCenterY) ((screenCenterY - imagePositionY) * -1) - absHeight else imagePositionY - screenCenterY - absHeight
                // Both branches reduce to imagePositionX - screenCenterX, so an image left of
                // centre gets a negative x offset.
                offsetX =
                    if (imagePositionX < screenCenterX) ((screenCenterX - imagePositionX) * -1) else imagePositionX - screenCenterX
            }
            // The toast width follows the size attribute of the first child item.
            val widthResolveList = item.getItemsList()
            val firstChild = widthResolveList?.firstOrNull()
            val widthAttr = firstChild?.itemSizeAttribute
            val width = if (widthResolveList != null && firstChild != null && widthAttr != null) {
                widthAttr.resolveWidthPx(view.context)
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // A MATCH_PARENT width adds FILL_HORIZONTAL so the toast stretches across; either way
            // it is centred vertically.
            gravity =
                ((if (width == ViewGroup.LayoutParams.MATCH_PARENT) (Gravity.CENTER_HORIZONTAL or Gravity.FILL_HORIZONTAL) else gravity) or Gravity.CENTER_VERTICAL)
            val layout = LinearLayout(view.context).apply { orientation = LinearLayout.VERTICAL }
            layout.setLayoutParams(LinearLayout.LayoutParams(width, height))
            // The copied generation data points at the new layout and passes a TextValueSetter
            // built from the placeholder text as prepareData.
            ViewFactory.renderItemsWithDefaults(
                layout,
                viewGenerationData.copy(parent = layout, prepareData = TextValueSetter(placeHolderText)),
            )
            Toast(view.context).apply {
                duration = Toast.LENGTH_SHORT
                setView(layout)
                setGravity(gravity, offsetX, offsetY)
                show()
            }
        }
    }
}
