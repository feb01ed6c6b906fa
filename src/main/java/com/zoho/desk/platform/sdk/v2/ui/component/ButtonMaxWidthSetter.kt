/*
 * Sets a button's maximum width, in pixels, to each value it receives.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.Button

class ButtonMaxWidthSetter(
    private val button: Button,
) : (Int) -> Unit {
    override fun invoke(maxWidth: Int) {
        button.maxWidth = maxWidth
    }
}
