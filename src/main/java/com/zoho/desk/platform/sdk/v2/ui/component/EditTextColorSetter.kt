/*
 * Applies the received Int to the EditText as its maximum length through setMaxLength.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText
import com.zoho.desk.platform.sdk.ui.classic.setMaxLength

class EditTextColorSetter(
    private val editText: EditText
) : (Int?) -> Unit {
    override fun invoke(data: Int?) {
        editText.setMaxLength(data)
    }
}
