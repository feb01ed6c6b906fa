package com.zoho.desk.platform.sdk.provider

import android.graphics.Typeface
import com.zoho.desk.platform.binder.core.data.ZPlatformThemeColorPalette
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.util.ZPUIData

/**
 * Component responsible for fetching UI data, and providing the theme
 * colors and fonts for the platform.
 */
interface ZPUIDataProvider {
    /**
     * Used to fetch UI information like theme of the app, etc. to prepare the User Interface.
     *
     * @param onSuccess Invoked with ZPUIData containing App information like palettes, font style data, etc once received successfully.
     * @param onFailure Invoked when any exception occurs while fetching this information.
     */
    fun prepareUIData(onSuccess: (ZPUIData) -> Unit, onFailure: () -> Unit)

    /**
     * Prepares the theme color palette for the platform.
     *
     * Determined through the boolean [isDarkTheme]
     * @param isDarkTheme true if the platform's theme is in dark mode, false otherwise
     * @return palette optionally returns a custom color palette for the platform based on the type of theme, or null if no custom palette is needed
     */
    fun prepareThemeColorPalette(isDarkTheme: Boolean): ZPlatformThemeColorPalette? = null

    /**
     * Prepares the custom font for the platform based on the ZPFontWeightType.
     *
     * @param fontWeight represents the font weight requested for the user interface.
     * @return fontType optionally returns a custom type Face font for the platform
     */
    fun prepareFont(fontWeight: ZPlatformUIProtoConstants.ZPFontWeightType): Typeface? = null
}
