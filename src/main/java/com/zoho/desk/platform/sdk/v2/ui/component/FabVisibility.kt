/*
 * Shows a floating action button when true; when false it is set to GONE, so it takes no layout
 * space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabVisibility(
    private val button: FloatingActionButton,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        button.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
