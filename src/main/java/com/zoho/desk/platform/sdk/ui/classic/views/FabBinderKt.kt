/*
 * Binds a floating action button. Inside the conditional style callback it applies the image
 * style, then the background colour and the icon tint. After handing over that callback, it sets
 * the placeholder icon from the view data.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.content.res.ColorStateList
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyImageItemStyle
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentContext

internal fun FloatingActionButton.bindFab(
    viewData: ZPlatformViewData?,
    item: ZPlatformUIProto.ZPItem,
    componentListener: ClassicViewConfig?
) {
    val ctx: ComponentContext? = componentListener
    item.applyConditionalItemStyle(componentListener, viewData) { itemStyle ->
        val uiManager = ctx?.appDataProvider?.uiManager
        applyImageItemStyle(item, ctx, itemStyle, viewData)
        resolveColor(itemStyle.bgColorId, uiManager)?.let { bgColor ->
            setBackgroundColor(bgColor.toInt())
            // The colour is also set as backgroundTintList, since a Material FloatingActionButton
            // draws its fill from that tint.
            backgroundTintList = ColorStateList.valueOf(bgColor.toInt())
        }
        (resolveColor(itemStyle.tintColorId, uiManager, viewData?.dataColor))?.let {
            // Unlike the background colour, the icon tint passes the raw data colour to
            // resolveColor, with no non-zero filter.
            imageTintList = ColorStateList.valueOf(it.toInt())
        }
    }
    // With null view data or no image value, this sets a null drawable and so clears the icon.
    setImageDrawable(viewData?.imageValue?.placeHolderIcon)
}
