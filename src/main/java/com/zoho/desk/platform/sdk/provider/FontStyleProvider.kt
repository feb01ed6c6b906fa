/*
 * Turns a text style into a typeface, size and Android style constant. It looks up the style's
 * font style id in fontStyles and pairs the style's weight with a typeface from a map built once
 * at construction. doCustomizeFont is asked only then, so resolveFontStyle always reads the cached
 * map.
 */
package com.zoho.desk.platform.sdk.provider

import android.graphics.Typeface
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPFontWeightType
import com.zoho.desk.platform.sdk.ui.util.nonZeroIntOrNull
import java.util.EnumMap

class FontStyleProvider(
    val fontStyles: HashMap<String, ZPlatformUIProto.ZPFontStyle>,
    fontWeightTypes: ArrayList<ZPlatformUIProtoConstants.ZPFontWeightType>,
    doCustomizeFont: (ZPlatformUIProtoConstants.ZPFontWeightType) -> Typeface?,
) {
    /**
     * This is never null: when no weight got a typeface, buildTypefaces returns null and an empty
     * map is used instead.
     */
    val typefaces = buildTypefaces(doCustomizeFont, fontWeightTypes) ?: EnumMap(ZPlatformUIProtoConstants.ZPFontWeightType::class.java)

    fun resolveFontStyle(textStyle: ZPlatformUIProto.ZPTextStyle): ResolvedFontStyle? {
        val fontStyle = lookupFontStyle(textStyle) ?: return null
        return ResolvedFontStyle(
            typeface = typefaces[fontStyle.fontWeight],
            fontSize = fontStyle.fontSize.nonZeroIntOrNull(),
            fontWeight = when (fontStyle.fontWeight) {
                ZPFontWeightType.regular -> Typeface.NORMAL
                ZPFontWeightType.bold -> Typeface.BOLD
                else -> null
            }
        )
    }

    fun buildTypefaces(
        doCustomizeFont: (ZPlatformUIProtoConstants.ZPFontWeightType) -> Typeface?,
        list: ArrayList<ZPlatformUIProtoConstants.ZPFontWeightType>?,
    ): EnumMap<ZPlatformUIProtoConstants.ZPFontWeightType, Typeface>? {
        return EnumMap<ZPlatformUIProtoConstants.ZPFontWeightType, Typeface>(ZPlatformUIProtoConstants.ZPFontWeightType::class.java).apply {
            list?.forEach {
                // A weight whose callback returns null gets no entry. A weight listed twice is
                // asked again, and the later typeface replaces the earlier one.
                doCustomizeFont(it)?.let { typeface -> put(it, typeface) }
            }
        }.ifEmpty { null }
    }

    fun lookupFontStyle(style: ZPlatformUIProto.ZPTextStyle?): ZPlatformUIProto.ZPFontStyle? {
        // A null style or an id absent from fontStyles makes resolveFontStyle return null.
        val id = style?.fontStyleId ?: return null
        return fontStyles[id]
    }

    data class ResolvedFontStyle(
        val typeface: Typeface?,
        val fontSize: Int?,
        val fontWeight: Int?,
    ) {
        override fun toString() = buildString {
            append("ZPlatformFontStyle(font=")
            append(typeface)
            append(", fontSize=")
            append(fontSize)
            append(", fontWeight=")
            append(fontWeight)
            append(')')
        }
    }
}
