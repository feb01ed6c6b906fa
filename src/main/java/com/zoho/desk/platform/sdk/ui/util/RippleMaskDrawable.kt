package com.zoho.desk.platform.sdk.ui.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable

/**
 * Exposes mask as a property besides using it as the ripple mask.
 */
class RippleMaskDrawable(
    color: ColorStateList,
    val mask: Drawable?,
    drawable: Drawable?,
) : RippleDrawable(
    color,
    mask,
    null
) {
    /**
     * The drawable this ripple wraps, which is also its mask.
     */
    fun getWrappedDrawable(): Drawable? = mask
}
