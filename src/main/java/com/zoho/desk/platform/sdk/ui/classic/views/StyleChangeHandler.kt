/*
 * Acts as the style callback for an image item. It records in the shared changed flag whether the
 * chosen style differs from the item's declared style, then applies that style to the container as
 * a placeholder style.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyPlaceholderItemStyle
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import kotlin.jvm.internal.Ref

internal class StyleChangeHandler(
    private val changed: Ref.BooleanRef,
    private val item: ZPlatformUIProto.ZPItem,
    private val imageView: ImageViewContainer,
    private val context: ClassicViewConfig,
    private val data: ZPlatformViewData
) : (ZPlatformUIProto.ZPItemStyle) -> Unit {
    override fun invoke(newStyle: ZPlatformUIProto.ZPItemStyle) {
        // The flag is assigned on every call, so it returns to false when the item's own style is
        // chosen again.
        changed.element = newStyle != item.style
        imageView.applyPlaceholderItemStyle(item,context,newStyle,data)
    }
}
