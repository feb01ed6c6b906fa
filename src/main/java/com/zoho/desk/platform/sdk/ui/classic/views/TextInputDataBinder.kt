/*
 * Rebinds a Material text input in two passes: InputBinder sets placeholder, value, length limit
 * and enabled state on the edit text, then TextInputBinder styles the surrounding layout and
 * applies its hint, drawables, value and limit.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

internal class TextInputDataBinder(
    private val textInputEditText: TextInputEditText,
    private val item: ZPItem,
    private val dataKey: String,
    private val uiContext: ClassicViewConfig,
    private val textInputLayout: TextInputLayout
) : (ZPlatformViewData?) -> Unit {

    override fun invoke(data: ZPlatformViewData?) {
        InputBinder.bindInput(textInputEditText, item, dataKey, item.key, uiContext, data)
        // Runs second, so the text and length limit it sets on the edit text are the ones that
        // stay.
        TextInputBinder.bindTextInputLayout(textInputLayout, data, textInputEditText, item, uiContext)
    }
}
