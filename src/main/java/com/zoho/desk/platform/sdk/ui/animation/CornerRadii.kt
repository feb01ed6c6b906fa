package com.zoho.desk.platform.sdk.ui.animation

/**
 * The eight corner radii of a rounded drawable, as x and y pairs for the top-left, top-right,
 * bottom-right and bottom-left corners.
 */
class CornerRadii(val radii: FloatArray) {

    /**
     * Every corner gets the same [radius].
     */
    constructor(radius: Float) : this(FloatArray(8) { radius })

    fun isEmpty(): Boolean = radii.all { it == 0f }

    companion object {
        /**
         * Copies the given radii; null or fewer than eight values count as square corners.
         */
        fun from(radii: FloatArray?): CornerRadii =
            CornerRadii(FloatArray(8) { radii?.getOrNull(it) ?: 0f })
    }
}
