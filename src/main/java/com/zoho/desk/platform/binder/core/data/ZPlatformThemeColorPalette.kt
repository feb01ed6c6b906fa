/*
 * The builder collects colour ints keyed by string, and a repeated key keeps its last value. build
 * copies those entries into a new palette's own map, so later add calls do not alter palettes
 * already built.
 */
package com.zoho.desk.platform.binder.core.data

class ZPlatformThemeColorPalette private constructor() {

    val colors: HashMap<String, Int> = HashMap()

    class Builder {

        private val colors: HashMap<String, Int> = HashMap()

        fun add(colorRUId: String, rgbColorInt: Int): Builder {
            colors[colorRUId] = rgbColorInt
            return this
        }

        fun build(): ZPlatformThemeColorPalette {
            return ZPlatformThemeColorPalette().apply {
                colors.putAll(this@Builder.colors)
            }
        }
    }
}
