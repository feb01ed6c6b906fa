package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.ImageView

class ImageViewVisibilitySetter(
    private val view: ImageView
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // False uses GONE rather than INVISIBLE, so the image gives up its layout space.
        view.visibility = if (p1) View.VISIBLE else View.GONE
    }
}
