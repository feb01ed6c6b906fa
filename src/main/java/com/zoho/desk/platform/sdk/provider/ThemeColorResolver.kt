/*
 * Keeps a light and a dark color palette and answers color lookups from whichever one updateTheme
 * last made active. Each palette is built at construction from its given map, with colors
 * overridden by the customization callback. Until updateTheme runs, lookups use the light palette.
 */
package com.zoho.desk.platform.sdk.provider

import android.content.Context
import android.content.res.Configuration
import com.zoho.desk.platform.binder.core.data.ZPlatformThemeColorPalette
import com.zoho.desk.platform.sdk.data.AppData.ZPlatformColor as PlatformColor
import com.zoho.desk.platform.sdk.ui.theme.ZPlatformThemeType

class ThemeColorResolver(
    lightThemePalette: HashMap<String, PlatformColor>,
    darkThemePalette: HashMap<String, PlatformColor>,
    doCustomizeThemeColorPalette: (Boolean) -> ZPlatformThemeColorPalette?,
) {
    val lightPalette = resolvePalette(false, lightThemePalette, doCustomizeThemeColorPalette)
    val darkPalette = resolvePalette(true, darkThemePalette, doCustomizeThemeColorPalette)
    var activePalette = lightPalette

    fun findColor(
        colorId: String,
        defaultColor: Int?,
    ): Int? {
        // An empty id returns null without consulting the palette or defaultColor.
        val resolvedId = colorId.ifEmpty { null } ?: return null
        // A dynamic color id defers to the color given by the caller
        if (resolvedId == "{${'$'}dynamic}") {
            return defaultColor
        }
        // An id missing from the active palette gives null; defaultColor serves only the dynamic
        // id.
        return activePalette[colorId]?.rgbColorInt
    }

    fun resolvePalette(
        isDark: Boolean,
        palette: HashMap<String, PlatformColor>,
        doCustomize: (Boolean) -> ZPlatformThemeColorPalette?,
    ): HashMap<String, PlatformColor> {
        // This is called once per palette at construction, with false for light and true for dark.
        val themePalette = doCustomize.invoke(isDark)
        return HashMap<String, PlatformColor>().apply {
            palette.forEach { (key, value) ->
                put(
                    key, PlatformColor(
                        rUid = value.rUid, rgbColorInt = themePalette?.colors?.get(value.rUid) ?: value.rgbColorInt
                    )
                )
            }
        }
    }

    fun updateTheme(
        context: Context,
        themeType: ZPlatformThemeType,
    ) {
        val isDarkMode = when (themeType) {
            ZPlatformThemeType.SYSTEM -> {
                // For SYSTEM, the night bits of the current uiMode decide, and an undefined or
                // other value counts as light.
                val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (currentNightMode) {
                    Configuration.UI_MODE_NIGHT_NO -> false
                    Configuration.UI_MODE_NIGHT_YES -> true
                    Configuration.UI_MODE_NIGHT_UNDEFINED -> false
                    else -> false
                }
            }
            ZPlatformThemeType.LIGHT -> false
            ZPlatformThemeType.DARK -> true
        }

        activePalette = when {
            // Dark mode with an empty dark palette still falls back to the light palette.
            isDarkMode && darkPalette.isNotEmpty() -> darkPalette
            else -> lightPalette
        }
    }
}
