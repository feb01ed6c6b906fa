/*
 * Resolves theme values (typefaces, colours, font styles) from optional providers, returning null
 * when a provider, token or entry is missing.
 */
package com.zoho.desk.platform.sdk.ui.theme

import android.graphics.Typeface
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.provider.FontStyleProvider
import com.zoho.desk.platform.sdk.provider.ThemeColorResolver

fun ZPlatformUIProto.ZPFontStyle.resolveTypeface(provider: FontStyleProvider?): Typeface? =
    provider?.typefaces?.get(fontWeight)

fun resolveColor(colorToken: String?, resolver: ThemeColorResolver?, dynamicColor: Int? = null): Int? {
    // A null or empty token returns null before any lookup.
    val token = colorToken?.takeIf { it.isNotEmpty() } ?: return null
    return when {
        // The literal token {$dynamic} takes the caller's dynamicColor, which may be null; any
        // other token, such as "primary", is read from the active palette.
        token == "{\$dynamic}" -> dynamicColor
        else -> resolver?.activePalette?.get(token)?.rgbColorInt
    }
}

fun ZPlatformUIProto.ZPTextStyle?.resolveFontStyle(
    provider: FontStyleProvider?
): ZPlatformUIProto.ZPFontStyle? =
    provider?.lookupFontStyle(this)
