/*
 * Sets the enabled state of a ConstraintLayout from a Boolean.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import androidx.constraintlayout.widget.ConstraintLayout

class LayoutEnabledSetter(
    private val layout: ConstraintLayout
) : (Boolean) -> Unit {
    override fun invoke(data: Boolean) {
        layout.isEnabled = data
    }
}
