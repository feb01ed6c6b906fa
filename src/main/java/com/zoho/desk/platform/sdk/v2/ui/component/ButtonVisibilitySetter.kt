/*
 * Shows or hides a Button; false uses GONE, so it takes no layout space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.Button

class ButtonVisibilitySetter(
    private val button: Button
) : (Boolean) -> Unit {
    override fun invoke(data: Boolean) {
        button.visibility = if (data) View.VISIBLE else View.GONE
    }
}
