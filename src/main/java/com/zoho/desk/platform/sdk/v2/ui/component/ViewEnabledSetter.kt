/*
 * Callback that copies a boolean onto any View's enabled state.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View

class ViewEnabledSetter(
    private val view: View
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        view.isEnabled = enabled
    }
}
