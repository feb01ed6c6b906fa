/*
 * Applies a chosen item style to an EditText in order: text and view styling, with the data's
 * color passed as an override, then cursor tint, tap actions and editability, and finally the data
 * itself.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.EditText
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyTapActionStyle
import com.zoho.desk.platform.sdk.ui.classic.applyTextStyle
import com.zoho.desk.platform.sdk.ui.classic.applyViewData
import com.zoho.desk.platform.sdk.ui.classic.applyViewItemStyle
import com.zoho.desk.platform.sdk.ui.classic.setTextCursorColor
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.util.nonZeroIntOrNull

class EditTextStyleBinder(
    private val editText: EditText,
    private val item: ZPItem,
    private val componentListener: ClassicViewConfig?,
    private val data: ZPlatformViewData?,
    private val singleLine: Boolean
) : (ZPItemStyle) -> Unit {
    override fun invoke(checkedStyle: ZPItemStyle) {
        editText.applyTextStyle(componentListener, checkedStyle.textStyle, data?.dataColor.nonZeroIntOrNull())
        editText.applyViewItemStyle(componentListener, checkedStyle, data?.dataColor.nonZeroIntOrNull())
        // The cursor color is set only when the tint id resolves, and the cursor keeps its current
        // color otherwise.
        val tintColorId = resolveColor(checkedStyle.tintColorId, componentListener?.appDataProvider?.uiManager, data?.dataColor.nonZeroIntOrNull())
        if (tintColorId != null) {
            editText.setTextCursorColor(tintColorId.toInt())
        }
        editText.applyTextStyle(componentListener, checkedStyle.textStyle, data?.dataColor.nonZeroIntOrNull())
        // Tap action styling comes from the item's actions list, not from the chosen style.
        editText.applyTapActionStyle(item.actionsList)
        // This only turns the field off. An editable style never sets isEnabled back to true, so a
        // field disabled by an earlier style stays disabled.
        if (!checkedStyle.textStyle.isEditable) {
            editText.isEnabled = false
        }
        if (singleLine) {
            editText.isSingleLine = false
        }
        editText.applyViewData(data)
    }
}
