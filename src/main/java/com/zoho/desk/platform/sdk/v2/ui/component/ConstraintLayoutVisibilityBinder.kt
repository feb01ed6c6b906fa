/*
 * Shows or hides a ConstraintLayout from a boolean; false maps to GONE, so the hidden layout also
 * gives up its space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintLayoutVisibilityBinder(private val layout: ConstraintLayout) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        layout.visibility = if (value) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
    }
}
