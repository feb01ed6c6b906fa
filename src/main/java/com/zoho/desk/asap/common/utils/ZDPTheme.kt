/*
 * Builds two preset palettes as fresh ZDPTheme instances, with every colour held in a mutable
 * property so a caller can adjust single colours after taking a preset. Colours are given as
 * six-digit hex strings to Color.parseColor, which yields opaque ARGB ints and throws
 * IllegalArgumentException on a malformed string.
 */
package com.zoho.desk.asap.common.utils

import android.graphics.Color

/**
 * The portal's colour palette (ARGB ints), one for the light and one for the dark theme, held by
 * DeskCommonUtil. ZDPortalPlatformDataBridge hands it to the platform under the same names.
 */
class ZDPTheme(
    var colorPrimary: Int,
    var colorPrimaryDark: Int,
    var colorAccent: Int,
    var colorOnPrimary: Int,
    var windowBackground: Int,
    var itemBackground: Int,
    var textColorPrimary: Int,
    var textColorSecondary: Int,
    var iconTint: Int,
    var divider: Int,
    var listSelector: Int,
    var hint: Int,
    var formFieldBorder: Int,
    var errorColor: Int
) {
    /**
     * Companion members are called on the class, as ZDPTheme.light() or ZDPTheme.dark(), without
     * needing an existing theme.
     */
    companion object {
        /**
         * Each call builds a new object, so changing a colour on one returned theme does not alter
         * what the next call returns.
         */
        fun light() = ZDPTheme(
            colorPrimary = Color.parseColor("#1C7ED6"),
            colorPrimaryDark = Color.parseColor("#1864AB"),
            colorAccent = Color.parseColor("#1C7ED6"),
            colorOnPrimary = Color.WHITE,
            windowBackground = Color.parseColor("#F4F5F7"),
            itemBackground = Color.WHITE,
            textColorPrimary = Color.parseColor("#212529"),
            textColorSecondary = Color.parseColor("#6C757D"),
            iconTint = Color.parseColor("#495057"),
            divider = Color.parseColor("#E9ECEF"),
            listSelector = Color.parseColor("#E7F5FF"),
            hint = Color.parseColor("#ADB5BD"),
            formFieldBorder = Color.parseColor("#CED4DA"),
            errorColor = Color.parseColor("#E03131")
        )

        /**
         * Unlike light(), colorPrimary and colorAccent differ here, while colorOnPrimary is white
         * in both presets, so content drawn on the primary colour uses the same colour in either
         * theme.
         */
        fun dark() = ZDPTheme(
            colorPrimary = Color.parseColor("#1F1F1F"),
            colorPrimaryDark = Color.BLACK,
            colorAccent = Color.parseColor("#4DABF7"),
            colorOnPrimary = Color.WHITE,
            windowBackground = Color.parseColor("#121212"),
            itemBackground = Color.parseColor("#1E1E1E"),
            textColorPrimary = Color.parseColor("#F1F3F5"),
            textColorSecondary = Color.parseColor("#ADB5BD"),
            iconTint = Color.parseColor("#CED4DA"),
            divider = Color.parseColor("#2C2C2C"),
            listSelector = Color.parseColor("#263238"),
            hint = Color.parseColor("#868E96"),
            formFieldBorder = Color.parseColor("#495057"),
            errorColor = Color.parseColor("#FF6B6B")
        )
    }
}
