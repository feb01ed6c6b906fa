/*
 * Turns a decoded ZPApp proto into lookup tables keyed by uid, built once when the object is
 * constructed. Each field initializer calls a builder that reads only the constructor argument, so
 * their order does not matter. Screens, UI states, patterns, navigations, conditional styles and
 * animations come back null when their source list is empty, and readers must check for that.
 * Colors, font styles and font weights are always non-null, possibly empty. Where two entries
 * share a key, the later one in the proto list replaces the earlier one.
 */
package com.zoho.desk.platform.sdk.data

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimationPattern
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPColorRGB
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPConditionalStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPFontStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPPattern
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPFontWeightType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class AppData(app: ZPApp) {

    /**
     * LinkedHashMap keeps the proto's list order, so iteration follows the declared screen order.
     */
    val screens: LinkedHashMap<String, ZPScreen>? = buildScreens(app)
    val uiStateSegments: LinkedHashMap<ZPUIStateType, ZPSegment>? = buildUiStates(app)
    val patterns: LinkedHashMap<String, ZPPattern>? = buildPatterns(app)
    val navigations: LinkedHashMap<String, ZPNavigation>? = buildNavigations(app)
    val conditionalStyles: HashMap<String, ZPConditionalStyle>? = buildConditionalStyles(app)
    val animationPatterns: HashMap<String, ZPAnimationPattern>? = buildAnimationPatterns(app)
    /**
     * Light and dark palettes are kept apart so a caller can pick one by theme using the same
     * colorUid.
     */
    val lightColors: HashMap<String, ZPlatformColor> = buildColorMap(app.lightColorsList)
    val darkColors: HashMap<String, ZPlatformColor> = buildColorMap(app.darkColorsList)
    val fontStyles: HashMap<String, ZPFontStyle> = buildFontStyles(app)
    val fontWeights: ArrayList<ZPFontWeightType> = buildFontWeights(app)

    /**
     * Converts each proto color into an Android ARGB int keyed by colorUid, keeping rUid
     * alongside.
     */
    fun buildColorMap(colors: List<ZPColorRGB>): HashMap<String, ZPlatformColor> {
        val map = HashMap<String, ZPlatformColor>()
        colors.forEach {
            // Alpha arrives as a 0 to 1 float. Exactly 1 stays fully opaque; otherwise it is
            // scaled to 0 to 255 and truncated, so 0.5 becomes 127.
            val color = if (it.a == 1f) Color.rgb(it.r, it.g, it.b)
            else ColorUtils.setAlphaComponent(Color.rgb(it.r, it.g, it.b), (it.a * 255).toInt())
            map[it.colorUid] = ZPlatformColor(rUid = it.rUid, rgbColorInt = color)
        }
        return map
    }

    /**
     * Collects the distinct font weights in the order they first appear among the font styles, for
     * example bold, regular, bold gives bold then regular.
     */
    fun buildFontWeights(app: ZPApp): ArrayList<ZPFontWeightType> {
        val weights = ArrayList<ZPFontWeightType>()
        app.fontStylesList.forEach {
            if (!weights.contains(it.fontWeight)) {
                weights.add(it.fontWeight)
            }
        }
        return weights
    }

    fun buildFontStyles(app: ZPApp): HashMap<String, ZPFontStyle> {
        val map = HashMap<String, ZPFontStyle>()
        app.fontStylesList.forEach {
            map[it.fontStyleUid] = it
        }
        return map
    }

    fun buildAnimationPatterns(app: ZPApp):HashMap<String, ZPAnimationPattern>? {
        val map = HashMap<String, ZPAnimationPattern>()
        app.animationsList.forEach {
            map[it.animationUid] = it
        }
        // An empty table becomes null instead of an empty map, the same as in the other optional
        // builders.
        return if (map.isEmpty()) null
        else map
    }

    fun buildConditionalStyles(app: ZPApp):HashMap<String, ZPConditionalStyle>? {
        val map = HashMap<String, ZPConditionalStyle>()
        app.conditionalStylesList.forEach {
            map[it.uid] = it
        }
        return if (map.isEmpty()) null
        else map
    }

    fun buildNavigations(app: ZPApp): LinkedHashMap<String, ZPNavigation>? {
        val map = LinkedHashMap<String, ZPNavigation>()
        app.navigationsList.forEach {
            map[it.navigationUid] = it
        }
        return if (map.isEmpty()) null
        else map
    }

    fun buildPatterns(app: ZPApp): LinkedHashMap<String, ZPPattern>? {
        val map = LinkedHashMap<String, ZPPattern>()
        app.uiPatternsList.forEach {
            map[it.patternUid] = it
        }
        return if (map.isEmpty()) null
        else map
    }

    /**
     * Keyed by UI state type and keeps only each state's container segment, so a repeated state
     * type leaves the last segment.
     */
    fun buildUiStates(app:ZPApp): LinkedHashMap<ZPUIStateType, ZPSegment>? {
        val map = LinkedHashMap<ZPUIStateType, ZPSegment>()
        app.uiStatesList.forEach {
            map[it.uiState] = it.containerSegment
        }
        return if (map.isEmpty()) null
        else map
    }

    fun buildScreens(app: ZPApp): LinkedHashMap<String, ZPScreen>? {
        val map = LinkedHashMap<String, ZPScreen>()
        app.screensList.forEach {
            map[it.uid] = it
        }
        return if (map.isEmpty()) null
        else map
    }

    /**
     * rgbColorInt is a var, so a resolved color can be changed after the map is built.
     */
    data class ZPlatformColor(val rUid: String, var rgbColorInt: Int)
}
