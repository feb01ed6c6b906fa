/*
 * Shows or hides an EditText from a boolean, using GONE so a hidden field takes no layout space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.EditText

class EditTextVisibilityBinder(private val editText: EditText) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        editText.visibility = if (value) View.VISIBLE else View.GONE
    }
}
