/*
 * Sets a button's text to each value received, so a null clears the shown text.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.Button

class ButtonTextSetter(
    private val button: Button,
) : (CharSequence?) -> Unit {
    override fun invoke(text: CharSequence?) {
        button.text = text
    }
}
