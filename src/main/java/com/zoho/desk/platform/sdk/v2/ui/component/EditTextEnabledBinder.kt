/*
 * Enables or disables an EditText by passing the boolean straight to isEnabled.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText

class EditTextEnabledBinder(private val editText: EditText) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        editText.isEnabled = value
    }
}
