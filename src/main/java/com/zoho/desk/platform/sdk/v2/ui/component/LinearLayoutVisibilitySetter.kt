/*
 * Callback that maps a boolean to a LinearLayout's visibility, using GONE for false so no space is
 * kept.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.LinearLayout

class LinearLayoutVisibilitySetter(
    private val layout: LinearLayout
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        layout.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
