/*
 * Applies an item style to a toolbar's image button, as a function of ZPItemStyle that can be
 * passed wherever such a style callback is expected.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.applyImageItemStyle
import com.zoho.desk.platform.sdk.ui.fragments.ScreenFragment

class ToolbarImageButtonStyler(
    private val toolbar: Toolbar,
    private val item: ZPlatformUIProto.ZPItem,
    private val fragment: ScreenFragment,
    private val data: ZPlatformViewData,
) :
    (ZPlatformUIProto.ZPItemStyle) -> Unit {

    override fun invoke(itemStyle: ZPlatformUIProto.ZPItemStyle) {
        // Only the first ImageButton child is styled; with none present, the call does nothing.
        toolbar.children.filterIsInstance<ImageButton>().firstOrNull()?.let {
            it.applyImageItemStyle(item, fragment.zPlatformComponentListener, itemStyle, data)
        }
    }
}
