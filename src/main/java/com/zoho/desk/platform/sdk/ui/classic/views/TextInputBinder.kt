package com.zoho.desk.platform.sdk.ui.classic.views

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformDate
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.v2.ui.component.InputTypeMapper
import com.zoho.desk.platform.sdk.v2.ui.component.util.showDatePicker
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyTextItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyTextStyle
import com.zoho.desk.platform.sdk.ui.classic.bindTextInput
import com.zoho.desk.platform.sdk.ui.classic.setMaxLength
import com.zoho.desk.platform.sdk.ui.classic.setTextCursorColor
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.util.nonZeroIntOrNull
import com.zoho.desk.platform.sdk.ui.util.nonZeroOrNull
import java.util.Calendar

internal object TextInputBinder {

    /**
     * Blocks focus, clicks and the cursor so the user cannot edit, while setText still works.
     */
    fun makeReadOnly(text: TextInputEditText) {
        text.isFocusable = false
        text.isFocusableInTouchMode = false
        text.isClickable = false
        text.isCursorVisible = false
    }

    fun bindTextInputLayout(layout: TextInputLayout, data: ZPlatformViewData?, text: TextInputEditText, item: ZPItem, uiContext: ClassicViewConfig?) {
        item.applyConditionalItemStyle(uiContext, data) { itemStyle ->
            val textColor = data?.dataColor.nonZeroIntOrNull()
            val uiManager = uiContext?.appDataProvider?.uiManager

            // The outline box and stroke change only when the border width is non-zero; otherwise
            // the box keeps its current settings.
            itemStyle.borderStyle?.let { borderStyle ->
                borderStyle.borderWidth.nonZeroOrNull()?.let { borderWidth ->
                    layout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                    // Fractional widths are truncated, so 1.5 becomes 1. The focused width matches
                    // so the outline does not change on focus.
                    layout.boxStrokeWidth = borderWidth.toInt()
                    layout.boxStrokeWidthFocused = borderWidth.toInt()
                    // One radius is used for all four corners.
                    itemStyle.cornerRadius.all.value.let { radius ->
                        layout.setBoxCornerRadii(radius, radius, radius, radius)
                    }
                    val borderColor = resolveColor(borderStyle.borderColorId, uiManager, textColor)
                    borderColor?.let {
                        val borderTolor = it.toInt()
                        val strokeColorStates = IntArray(2)
                        strokeColorStates[0] = -android.R.attr.state_enabled
                        strokeColorStates[1] = android.R.attr.state_enabled
                        val colorStates = IntArray(0)
                        layout.setBoxStrokeColorStateList(
                            ColorStateList(
                                arrayOf(strokeColorStates, colorStates),
                                intArrayOf(borderTolor, borderTolor, borderTolor)
                            )
                        )
                    }
                }
            }
            // The hint color comes from the text style's color id.
            resolveColor(itemStyle.textStyle?.textColorId, uiManager, textColor)?.let {
                layout.setDefaultHintTextColor(ColorStateList.valueOf(it.toInt()))
            }

            text.applyTextStyle(uiContext, itemStyle.textStyle, data?.dataColor.nonZeroIntOrNull())
            resolveColor(itemStyle.tintColorId, uiManager, data?.dataColor.nonZeroIntOrNull())?.let {
                text.setTextCursorColor(it.toInt())
            }

            text.applyTextStyle(uiContext, itemStyle.textStyle, data?.dataColor.nonZeroIntOrNull())
        }

        // Everything below needs data, so null data changes only styling.
        data?.let {
            it.dataValue?.let { dataValue ->
                dataValue.placeHolderData?.let {
                    layout.hint = it
                }
            }
            val imageValue = it.imageValue
            if (imageValue != null) {
                // rawData becomes the start drawable only if it is a Drawable, else that slot is
                // cleared. The placeholder icon goes at the end.
                val drawable = imageValue.rawData as? Drawable
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, imageValue.placeHolderIcon, null)
            }
            // The text is replaced on every bind. A null value clears it.
            text.setText(it.dataValue?.data)
            text.setMaxLength(it.maxCharacter)
        }
    }
}

// ItemViewFactory calls these in extension form.
internal fun TextInputEditText.makeReadOnly() = TextInputBinder.makeReadOnly(this)
internal fun TextInputLayout.bindTextInputLayout(data: ZPlatformViewData?, text: TextInputEditText, item: ZPItem, uiContext: ClassicViewConfig?) = TextInputBinder.bindTextInputLayout(this, data, text, item, uiContext)
internal fun ZPlatformUIProto.ZPInputType.toInputType(): Int = InputTypeMapper.toInputType(this)

/**
 * Fills the text inputs from their view data. Change, submit and focus events of a field go to the
 * input bridge named by the field's record id and item (see bindTextInput below).
 */
internal object InputBinder {

    /**
     * The placeholder (the item's own when the data brings none), the value, the length limit and
     * the enabled state. Null data only sets the item's placeholder.
     */
    fun bindInput(textView: TextView, item: ZPItem, recordId: String, key: String, uiContext: ClassicViewConfig?, data: ZPlatformViewData?) {
        textView.hint = data?.dataValue?.placeHolderData ?: item.input.placeholder.takeIf { it.isNotEmpty() }
        data ?: return
        textView.text = data.dataValue?.data
        textView.setMaxLength(data.maxCharacter)
        textView.isEnabled = data.isEnabled
    }

    /** An edit text's style and value; a multi-line field (a text view item) wraps its lines. */
    fun bindEditText(editText: EditText, data: ZPlatformViewData?, item: ZPItem, uiContext: ClassicViewConfig?, isMultiLine: Boolean) {
        item.applyConditionalItemStyle(uiContext, data) { itemStyle ->
            editText.applyTextItemStyle(item, uiContext, itemStyle, data)
        }
        if (isMultiLine) editText.isSingleLine = false
        bindInput(editText, item, "", item.key, uiContext, data)
    }
}

// ItemViewFactory calls the input binding in extension form.
internal fun TextView.bindInputField(item: ZPItem, recordId: String, key: String, uiContext: ClassicViewConfig?, data: ZPlatformViewData?) =
    InputBinder.bindInput(this, item, recordId, key, uiContext, data)
internal fun EditText.bindTextInputData(data: ZPlatformViewData?, item: ZPItem, uiContext: ClassicViewConfig?, isMultiLine: Boolean) =
    InputBinder.bindEditText(this, data, item, uiContext, isMultiLine)

/**
 * Text change, submit (on the item's return type) and focus of an editable field go to the input bridge under recordId and the item key.
 * A picker input is a text view: a tap opens the date picker on the field's value (its view data's Calendar), else today, and the
 * time picker after it for a date-time input; the choice goes to the bridge as year-month-day or year-month-day-hour-minute, months from 1.
 */
internal fun TextView.bindTextInput(recordId: String, key: String, item: ZPItem, uiContext: ClassicViewConfig?) {
    if (this !is EditText && uiContext != null) setOnClickListener {
        val liveData = tag as? ZPlatformUILiveData
        val value = ((liveData?.data as? ZPlatformViewData)?.dataValue?.rawData as? Calendar)?.let {
            ZPlatformDate(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH], it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE])
        }
        showDatePicker(value, this, item, uiContext, item.input.inputType) { date ->
            val day = "${date.year}-${date.month + 1}-${date.date}"
            TextChangeListener(uiContext, liveData?.recordId ?: recordId, item)(if (date.hour < 0) day else "$day-${date.hour}-${date.minute}")
        }
    }
    (this as? EditText)?.bindTextInput(
        imeActionType = item.input.returnType,
        onTextChange = TextChangeListener(uiContext, recordId, item),
        onTextSubmit = TextSubmitListener(uiContext, recordId, item),
        onFocusChange = FocusChangeListener(uiContext, recordId, item)
    )
}
