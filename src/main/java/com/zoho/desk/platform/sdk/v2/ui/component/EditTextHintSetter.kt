/*
 * Sets the EditText hint from the received string; null clears it.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText

class EditTextHintSetter(
    private val editText: EditText
) : (String?) -> Unit {
    override fun invoke(data: String?) {
        editText.hint = data
    }
}
