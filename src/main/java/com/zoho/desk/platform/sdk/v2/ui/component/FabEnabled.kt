/*
 * Enables or disables a floating action button to match each received flag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabEnabled(
    private val button: FloatingActionButton,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        button.isEnabled = enabled
    }
}
