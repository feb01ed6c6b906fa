/*
 * Binds a progress bar in two phases. First, styling runs inside the conditional style callback.
 * Then, only when applyProgress is true and view data is present, an Int raw value is copied into
 * progress.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.content.res.ColorStateList
import android.widget.ProgressBar
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyViewData
import com.zoho.desk.platform.sdk.ui.classic.applyViewItemStyleDefaults
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.util.nonZeroIntOrNull
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentContext

internal fun ProgressBar.bindProgressBar(
    viewData: ZPlatformViewData?,
    item: ZPlatformUIProto.ZPItem,
    componentListener: ClassicViewConfig?,
    applyProgress: Boolean
) {
    val ctx: ComponentContext? = componentListener
    item.applyConditionalItemStyle(componentListener, viewData) { itemStyle ->
        val dataColor = viewData?.dataColor.nonZeroIntOrNull()
        // When applyProgress is true, the default view style is used with the data colour.
        // Otherwise only the background colour id is resolved and applied as the indeterminate
        // tint.
        if (applyProgress) {
            applyViewItemStyleDefaults(ctx, itemStyle, dataColor)
        } else {
            resolveColor(
                itemStyle.bgColorId,
                ctx?.appDataProvider?.uiManager,
                dataColor
            )?.let { color ->
                indeterminateTintList = ColorStateList.valueOf(color.toInt())
            }
        }
        // Applied in both branches, after the colours.
        applyViewData(viewData)
    }

    if (applyProgress && viewData != null) {
        // Only an Int raw value counts; a Long, String or null gives null and leaves progress
        // unchanged.
        val progressValue = viewData.dataValue?.rawData as? Int
        // Writes only on change: with progress 40 and data 40, the setter is skipped.
        if (progressValue != null && progress != progressValue) {
            progress = progressValue
        }
    }
}
