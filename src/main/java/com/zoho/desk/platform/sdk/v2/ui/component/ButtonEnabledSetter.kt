/*
 * Callback that enables or disables a Button from a Boolean.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.Button

class ButtonEnabledSetter(
    private val button: Button
) : (Boolean) -> Unit {
    override fun invoke(data: Boolean) {
        button.isEnabled = data
    }
}
