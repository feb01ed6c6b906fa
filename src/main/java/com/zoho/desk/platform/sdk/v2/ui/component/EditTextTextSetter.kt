/*
 * Replaces the EditText content with the received text on every call, even when unchanged.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText

class EditTextTextSetter(
    private val editText: EditText
) : (CharSequence?) -> Unit {
    override fun invoke(data: CharSequence?) {
        editText.setText(data)
    }
}
