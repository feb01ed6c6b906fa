/*
 * Styles a view from a resolved item style and then binds the same view data to its parent. A dot
 * separator gets a GradientDrawable with the resolved background colour and rounded corners, and
 * the view data is applied to the view. Any other type goes to applyViewItemStyleDefaults.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyViewData
import com.zoho.desk.platform.sdk.ui.classic.applyViewItemStyleDefaults
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.util.dpToPixels
import com.zoho.desk.platform.sdk.ui.util.nonZeroIntOrNull
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentContext

/**
 * Applies an item style to the view's background, then binds the data to the parent.
 */
internal class ViewBackgroundLambda(
    private val view: View,
    private val parent: ViewGroup,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ClassicViewConfig?,
    private val viewData: ZPlatformViewData?
) : Function1<ZPlatformUIProto.ZPItemStyle, Unit> {
    override fun invoke(itemStyle: ZPlatformUIProto.ZPItemStyle) {
        val ctx: ComponentContext? = componentListener
        // Computed once and shared by both branches, so the dot fill and the default style see the
        // same filtered data colour.
        val dataColor = viewData?.dataColor.nonZeroIntOrNull()

        // Only dot separators get a rounded background; every other type falls back to the
        // default item style.
        if (itemStyle.separatorType == ZPlatformUIProto.ZPItemStyle.ZPSeparatorType.dot) {
            val bg = GradientDrawable().apply {
                resolveColor(
                    itemStyle.bgColorId,
                    ctx?.appDataProvider?.uiManager,
                    dataColor
                )?.let {
                    // If no colour resolves, the drawable is left without a fill colour.
                    setColor(it.toInt())
                }
                // Rounded to the larger of the item's height and width.
                cornerRadius = maxOf(
                    item.itemSizeAttribute.height.value,
                    item.itemSizeAttribute.width.value
                ).toFloat().dpToPixels(view.context)
            }
            // Example: a 10 by 24 item gives a 24 dp radius in pixels. That is larger than half
            // the shorter side, so the ends come out fully rounded.
            view.background = bg
            // In the dot branch, view data is applied to the view only after its background is
            // replaced. The default branch makes no such call on the view here.
            view.applyViewData(viewData)
        } else {
            view.applyViewItemStyleDefaults(
                ctx,
                itemStyle,
                dataColor
            )
        }

        // Runs for every separator type, after the view itself has been styled.
        parent.applyViewData(viewData)
    }
}
