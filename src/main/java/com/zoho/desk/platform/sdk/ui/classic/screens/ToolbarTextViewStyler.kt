/*
 * Applies an item style to a toolbar's text view, as a function of ZPItemStyle that can be passed
 * wherever such a style callback is expected.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.applyTextItemStyle
import com.zoho.desk.platform.sdk.ui.fragments.ScreenFragment

class ToolbarTextViewStyler(
    private val toolbar: Toolbar,
    private val item: ZPlatformUIProto.ZPItem,
    private val fragment: ScreenFragment,
    private val data: ZPlatformViewData,
) : (ZPlatformUIProto.ZPItemStyle) -> Unit {

    override fun invoke(itemStyle: ZPlatformUIProto.ZPItemStyle) {
        // Only the first TextView child is styled; with none present, the call does nothing.
        toolbar.children.filterIsInstance<TextView>().firstOrNull()?.let {
            it.applyTextItemStyle(item, fragment.zPlatformComponentListener, itemStyle, data)
        }
    }
}
