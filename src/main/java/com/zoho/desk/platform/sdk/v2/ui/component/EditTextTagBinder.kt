/*
 * Stores a ComponentListener as the EditText's tag, replacing whatever tag was set before.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class EditTextTagBinder(private val editText: EditText) : (ComponentListener) -> Unit {
    override fun invoke(value: ComponentListener) {
        editText.tag = value
    }
}
