/*
 * Styles a CompoundButton from its item's conditional style. When data is present, it also sets
 * the checked state and reports user toggles through the listener's inputActionBridge. A switch
 * style tints the track and the thumb, and any other check box type tints the button drawable.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.graphics.Color
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyViewData
import com.zoho.desk.platform.sdk.ui.classic.applyViewItemStyle
import com.zoho.desk.platform.sdk.ui.classic.createCheckedColorStateList
import com.zoho.desk.platform.sdk.ui.classic.setCheckedChangeCallback
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.util.nonZeroIntOrNull

object CheckBoxBinder {

    fun bindCheckBox(
        button: CompoundButton,
        data: ZPlatformViewData?,
        recordId: String?,
        itemKey: String?,
        componentListener: ClassicViewConfig?,
        item: ZPItem
    ) {
        item.applyConditionalItemStyle(componentListener, data) { checkedStyle ->
            button.isEnabled = checkedStyle.textStyle.isEditable
            val uiManager = componentListener?.appDataProvider?.uiManager
            if (checkedStyle.checkBoxStyle.checkBoxType == ZPlatformUIProto.ZPCheckBoxStyle.ZPCheckBoxType.switchButton) {
                // For the switchButton type the view must be a SwitchCompat, because this cast
                // throws ClassCastException for any other CompoundButton.
                val switchBtn = button as SwitchCompat
                resolveColor(checkedStyle.bgColorId, uiManager)?.toInt()?.let {
                    // Each tint is set only when its color id resolves, and the previous tint
                    // stays otherwise.
                    switchBtn.trackTintList = createCheckedColorStateList(Color.LTGRAY, it)
                }
                resolveColor(checkedStyle.tintColorId, uiManager)?.toInt()?.let {
                    switchBtn.thumbTintList = createCheckedColorStateList(Color.WHITE, it)
                }
            } else {
                resolveColor(checkedStyle.tintColorId, uiManager)?.toInt()?.let {
                    button.buttonTintList = createCheckedColorStateList(Color.GRAY, it)
                }
            }
            button.applyViewItemStyle(componentListener, checkedStyle, data?.dataColor.nonZeroIntOrNull())
            // This runs after applyViewItemStyle, so a background set by the item style is
            // replaced with transparent.
            button.setBackgroundResource(android.R.color.transparent)
            button.applyViewData(data)
        }
        // With null data, the callback and the checked state are left as they were.
        if (data != null) {
            // A null record id or item key is reported as an empty string.
            button.setCheckedChangeCallback { isChecked ->
                componentListener?.inputActionBridge?.onCheckedChange(recordId.orEmpty(), itemKey.orEmpty(), isChecked)
            }
            // A rawData value that is not a Boolean, including null, leaves the box unchecked.
            button.isChecked = (data.dataValue?.rawData as? Boolean) ?: false
        }
    }
}

// ItemViewFactory calls the binder in extension form.
internal fun CompoundButton.bindCheckBox(data: ZPlatformViewData?, recordId: String?, itemKey: String?, componentListener: ClassicViewConfig?, item: ZPItem) = CheckBoxBinder.bindCheckBox(this, data, recordId, itemKey, componentListener, item)
