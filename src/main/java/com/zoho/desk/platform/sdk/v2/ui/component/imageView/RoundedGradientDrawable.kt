/*
 * A GradientDrawable that also records the color and corner radii it is given, so getCornerRadii
 * returns the last stored array. ImageViewContainer reads getCornerRadius from a background of
 * this type.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.graphics.drawable.GradientDrawable

class RoundedGradientDrawable : GradientDrawable {

    private var color: Int = 0
    private var cornerRadius: Float = 0.0f
    private var cornerRadii: FloatArray = FloatArray(8){0.0f}

    constructor() : super() {
    }

    constructor(orientation: GradientDrawable.Orientation, colors: IntArray) : super(orientation, colors)

    override fun getCornerRadii(): FloatArray {
        return cornerRadii
    }

    override fun getCornerRadius(): Float {
        return super.getCornerRadius()
    }

    override fun setColor(color: Int) {
        this.color = color
        super.setColor(color)
    }

    /**
     * Null leaves the stored array unchanged but is still passed to the platform.
     */
    override fun setCornerRadii(radii: FloatArray?) {
        if(radii != null) {
            this.cornerRadii = radii
        }
        super.setCornerRadii(radii)
    }

    override fun setCornerRadius(radius: Float) {
        // One radius becomes eight values, an x and y pair for each corner.
        this.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        this.cornerRadius = radius
        super.setCornerRadius(radius)
    }

    override fun setStroke(width: Int, color: Int) {
        super.setStroke(width, color)
    }

}
