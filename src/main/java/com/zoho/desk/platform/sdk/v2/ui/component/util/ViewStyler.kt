/*
 * Turns a protobuf item description plus per-row view data into Android view styling: fonts,
 * colors, backgrounds, borders, gradients, tints, ripples, shadows, visibility and scroll glow.
 * Each bind function first passes the item through applyConditionalItemStyle, which picks either a
 * matching conditional style or the item's own style. It then applies that style inside the
 * callback, usually with applyItemBackground before any ripple work, because the ripple wraps
 * whatever background is current. Colors resolve through the UI manager with the view data's color
 * as fallback. The ViewStyler object re-exposes the functions as static methods taking the view
 * first.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction.ZPActionType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPConditionalOption
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPDirection
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPImageStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSizeAttribute
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPTextStyle
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.ui.classic.applyMargins
import com.zoho.desk.platform.sdk.ui.classic.setTextCursorColor
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.ui.util.RippleMaskDrawable
import com.zoho.desk.platform.sdk.ui.util.applyImageViewBlock
import com.zoho.desk.platform.sdk.ui.util.dpToPixels
import com.zoho.desk.platform.sdk.ui.util.nonEmptyOrNull
import com.zoho.desk.platform.sdk.ui.util.nonZeroIntOrNull
import com.zoho.desk.platform.sdk.ui.util.nonZeroOrNull
import com.zoho.desk.platform.sdk.ui.util.numberToPixels
import com.zoho.desk.platform.sdk.ui.util.positiveOrNull
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedGradientDrawable
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.ScrollStateView
import com.zoho.desk.platform.sdk.v2.ui.util.isScrollEnabled
import java.lang.reflect.Field
import kotlin.math.max

/**
 * Fonts come from the state manager and colors from the UI manager. The color lookup gets
 * dataColor as its fallback. Any part whose lookup yields null leaves that TextView property as it
 * was.
 */
internal fun TextView.applyTextStyle(
    componentListener: ComponentListener,
    style: ZPTextStyle,
    dataColor: Int?
) {
    //fontStyle
    componentListener.platformAppProvider.stateManager.resolveFontStyle(style)?.let {
        it.typeface?.let { typeface = it }
        it.fontWeight?.let {
            // The weight is passed as the style argument of setTypeface(Typeface, Int), together
            // with the current typeface.
            val weight = it.toInt()
            setTypeface(getTypeface(), weight)
        }
        it.fontSize?.let {
            // The size is truncated before use, so 14.7 becomes 14 sp.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toInt().toFloat())
        }
    }

    //font color
    componentListener.platformAppProvider.uiManager.findColor(style.textColorId, dataColor)
        ?.let {
            setTextColor(it.toInt())
            // Hints use the text color at 30% alpha: 255 * 0.3 = 76.5, truncated to 76.
            setHintTextColor(ColorUtils.setAlphaComponent(it.toInt(), (255 * 0.3).toInt()))
        }

    //alignment
    gravity = when (style.alignment) {
        ZPlatformUIProto.ZPAlignment.bottom -> Gravity.BOTTOM
        ZPlatformUIProto.ZPAlignment.center -> Gravity.CENTER
        // Justified text has no Gravity equivalent, so it gets NO_GRAVITY. Unknown values fall to
        // START.
        ZPlatformUIProto.ZPAlignment.justified -> Gravity.NO_GRAVITY
        ZPlatformUIProto.ZPAlignment.left -> Gravity.START
        ZPlatformUIProto.ZPAlignment.right -> Gravity.END
        ZPlatformUIProto.ZPAlignment.top -> Gravity.TOP
        else -> Gravity.START
    }

    //maxLines
    style.maxLines.nonZeroIntOrNull()?.let {
        if (maxLines != it) {
            maxLines = it
        }
    }

    //textspacing
    setLineSpacing(style.lineSpacing.dpToPixels(context), 1.0f)

}

/**
 * Only switches between VISIBLE and GONE. A view already INVISIBLE is never changed here, so
 * callers cannot leave INVISIBLE through this function.
 */
fun View.setViewVisibility(isVisible: Boolean) {
    if (visibility != View.INVISIBLE)
        visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * onStyleApplied is called exactly once, synchronously, with the chosen style.
 */
internal fun applyConditionalItemStyle(
    item: ZPItem,
    componentListener: ComponentListener,
    conditionValue: String?,
    onStyleApplied: (ZPItemStyle) -> Unit
) {
    // Conditional styles are looked up only when both the condition value and the style uid are
    // present. The first option whose condition holds wins, because find stops there. For example,
    // with value "Open" and options [contains "pen" -> A, is "Open" -> B], A is chosen. All
    // comparisons are case-sensitive, so "open" does not match `is` "Open".
    val style = if (conditionValue != null && item.conditionalStyleUid != null) {
        componentListener.platformAppProvider.appData.conditionalStyles
            ?.get(item.conditionalStyleUid)?.optionsList?.find {
                when (it.condition) {
                    ZPConditionalOption.ZPCondition.`is` -> conditionValue == it.value
                    ZPConditionalOption.ZPCondition.isNot -> conditionValue != it.value
                    ZPConditionalOption.ZPCondition.contains ->
                        conditionValue.contains(it.value, ignoreCase = false)

                    ZPConditionalOption.ZPCondition.notContains ->
                        !conditionValue.contains(it.value, ignoreCase = false)

                    // empty and notEmpty ignore the option's value and test only the condition
                    // value itself.
                    ZPConditionalOption.ZPCondition.empty -> conditionValue.isEmpty()
                    ZPConditionalOption.ZPCondition.notEmpty -> conditionValue.isNotEmpty()
                    ZPConditionalOption.ZPCondition.startsWith ->
                        conditionValue.startsWith(it.value, ignoreCase = false)

                    ZPConditionalOption.ZPCondition.endsWith ->
                        conditionValue.endsWith(it.value, ignoreCase = false)

                    else -> false
                }

            }?.style
    } else null
    // With no conditional match, an unknown condition, or a missing value or uid, the item's base
    // style is used.
    when {
        style != null -> onStyleApplied.invoke(style)
        else -> onStyleApplied.invoke(item.style)
    }
}

/**
 * Acts only on views that are already clickable or long-clickable when called. A background that
 * is already a RippleDrawable is left alone. Otherwise the existing background becomes the content
 * of a new RippleMaskDrawable.
 */
internal fun View.applyRippleBackground() {
    val background = this.background
    if ((isClickable || isLongClickable) && background !is RippleDrawable) {
        // One empty state set matches every state, so the ripple is always gray.
        val rippleColor = ColorStateList(
            arrayOf(intArrayOf()),
            intArrayOf(Color.GRAY)
        )
        this.background = RippleMaskDrawable(rippleColor, background, null)
    }
}

/**
 * The shadow is applied only when the offset height exceeds 2: a height of 3 qualifies, 2 does
 * not.
 */
internal fun View.applyShadow(
    shadowStyle: ZPShadowStyle,
    itemSizeAttribute: ZPSizeAttribute
) {
    if (shadowStyle.offset.height > 2) {
        applyMargins(itemSizeAttribute)
        // Padding is zeroed and margins are re-applied, so the spacing comes from margins while
        // elevation draws the shadow.
        setPadding(0, 0, 0, 0)
        applyRippleBackground()
        // Elevation is the shadow radius converted to pixels.
        elevation = shadowStyle.shadowRadius.numberToPixels(context).toFloat()
    }
}

/**
 * Builds a RoundedGradientDrawable step by step, passing the value from each step into the next
 * applyImageViewBlock call. The steps run in order: uniform or per-corner radius, border,
 * gradient, then background color. The result is assigned only if some step produced a drawable.
 * Otherwise the view is left with no background.
 */
internal fun View.applyItemBackground(
    componentListener: ComponentListener,
    style: ZPItemStyle,
    dataColor: Int? = null,
    isBorderNeedToApply: Boolean = false
) {
    background = null // defaulting background
    val uiManager = componentListener.platformAppProvider.uiManager

    // backgroundDrawable starts as null here, because the background was cleared on the line
    // above.
    var backgroundDrawable = background as? RoundedGradientDrawable
    // A radius with `all` set takes priority. The per-corner branch runs only when `all` is
    // absent.
    style.cornerRadius?.takeIf { it.hasAll() }?.let { cornerRadius ->
        backgroundDrawable = applyImageViewBlock(backgroundDrawable) { it.run {
            uiManager.findColor(style.bgColorId, dataColor)?.let {  colorValue->
                setColor(colorValue.toInt())
            }
            setCornerRadius(cornerRadius.all.value.dpToPixels(context))
        } }
    } ?: run {
        // Corners that are not set still read their default value, so all four radii are always
        // supplied.
        if (style.cornerRadius != null && (style.cornerRadius.hasTopRight() || style.cornerRadius.hasTopLeft() ||
                    style.cornerRadius.hasBottomLeft() || style.cornerRadius.hasBottomRight())) {
            backgroundDrawable = applyImageViewBlock(backgroundDrawable) { it.run {
                uiManager.findColor(style.bgColorId, dataColor)?.let {  colorValue->
                    setColor(colorValue.toInt())
                }
                val topLeftRadius = style.cornerRadius.topLeft.value.dpToPixels(context)
                val topRightRadius = style.cornerRadius.topRight.value.dpToPixels(context)
                val bottomLeftRadius = style.cornerRadius.bottomLeft.value.dpToPixels(context)
                val bottomRightRadius = style.cornerRadius.bottomRight.value.dpToPixels(context)
                setCornerRadii(floatArrayOf(
                    topLeftRadius, topLeftRadius, // Top-left corner (radius for X and Y)
                    topRightRadius, topRightRadius, // Top-right corner (radius for X and Y)
                    bottomRightRadius, bottomRightRadius, // Bottom-right corner (radius for X and Y)
                    bottomLeftRadius, bottomLeftRadius // Bottom-left corner (radius for X and Y)
                ))
            } }
        }
    }

    (style.borderStyle.takeUnless { isBorderNeedToApply })?.let { border ->
        border.borderWidth.nonZeroOrNull()?.let { width ->
            backgroundDrawable = applyImageViewBlock(backgroundDrawable) { it.run {
                uiManager.findColor(style.bgColorId, dataColor)?.let {  colorValue->
                    setColor(colorValue.toInt())
                }
                if (style.cornerRadius?.hasAll() == true) setCornerRadius(style.cornerRadius.all.value.dpToPixels(context))
                uiManager.findColor(border.borderColorId, dataColor)?.let {
                    // The stroke width is the raw border width truncated, with no dp conversion,
                    // so 1.5 gives 1 px. No stroke is set when the border color does not resolve.
                    setStroke(width.toInt(), it.toInt())
                }
            } }
        }
    }

    // Color ids that do not resolve are dropped from the gradient, so a list of three ids with one
    // unknown gives a two-color gradient.
    style.gradientStyle?.let { gradientStyle ->
        gradientStyle.colorIdList.takeIf { it.isNotEmpty() }
            ?.mapNotNull { uiManager.findColor(it, dataColor)?.toInt() }?.toIntArray()?.let { colors ->
                backgroundDrawable = applyImageViewBlock(backgroundDrawable) { it.run {
                    setColors(colors)
                    // Only vertical gives top-to-bottom. Every other direction is treated as
                    // left-to-right.
                    orientation = if (gradientStyle.direction == ZPDirection.vertical)
                        GradientDrawable.Orientation.TOP_BOTTOM
                    else
                        GradientDrawable.Orientation.LEFT_RIGHT
                } }
            }
    }
    // The background color is applied last, after any gradient step.
    uiManager.findColor(style.bgColorId, dataColor)?.let { colorValue->
        backgroundDrawable = applyImageViewBlock(backgroundDrawable) { it.run {
            setColor(colorValue.toInt())
        } }
    }
    backgroundDrawable?.let { background = it }
    // isHide is applied after the background, and like all setViewVisibility calls it does not
    // override INVISIBLE.
    setViewVisibility(!style.isHide)
}

/**
 * center maps to CENTER_INSIDE, cover and fill both map to CENTER_CROP, and anything else maps to
 * FIT_CENTER.
 */
internal val ZPImageStyle.ZPImageContentType.scaleType: ImageView.ScaleType
    get() {
        return when (this) {
            ZPImageStyle.ZPImageContentType.center -> ImageView.ScaleType.CENTER_INSIDE
            ZPImageStyle.ZPImageContentType.cover, ZPImageStyle.ZPImageContentType.fill -> ImageView.ScaleType.CENTER_CROP
            else ->  ImageView.ScaleType.FIT_CENTER
        }
    }

/**
 * Tries the names in order and returns the first declared field found, made accessible. Any
 * Throwable from the lookup or from the accessibility change moves on to the next name. It returns
 * null when no name matches or the list is empty.
 */
internal fun Class<*>.findDeclaredField(vararg names: String): Field? {
    for (name in names) {
        try {
            val field = getDeclaredField(name)
            field.isAccessible = true
            return field
        } catch (_: Throwable) {
        }
    }
    return null
}

fun View.bindItemView(
    parent: ViewGroup,
    item: ZPItem,
    componentListener: ComponentListener,
    viewData: ZPViewData
) {
    // The dot separator gets its own plain GradientDrawable instead of the full background
    // pipeline. It has no border or gradient.
    applyConditionalItemStyle(item, componentListener, viewData.conditionalValue) { style ->
        val dataColor = viewData.dataColor
        if (style.separatorType == ZPItemStyle.ZPSeparatorType.dot) {
            background = GradientDrawable().apply {
                componentListener.platformAppProvider.uiManager.findColor(
                    style.bgColorId,
                    dataColor
                )?.let { color ->
                    setColor(color.toInt())
                }
                // The radius equals the larger side in dp. For a 6x8 dp dot that is 8 dp, at least
                // half of either side, so the shape is fully rounded.
                cornerRadius = max(
                    item.itemSizeAttribute.height.value,
                    item.itemSizeAttribute.width.value
                ).dpToPixels(context)
            }
        } else
            applyItemBackground(componentListener, style, dataColor)
        setViewVisibility(viewData.isVisible)
        // The parent's visibility follows the item's. A hidden item therefore collapses its
        // container too, unless that container is INVISIBLE.
        parent.setViewVisibility(viewData.isVisible)
    }
}

/**
 * A null list, or one without tap or longPress actions, leaves the background untouched. The
 * ripple also needs the view to be clickable already, so click listeners must be attached before
 * this runs.
 */
internal fun View.applyRippleForActions(actions: List<ZPAction>?) {
    if (actions?.any { it.uiActionType in listOf(ZPActionType.tap, ZPActionType.longPress) } == true)
        applyRippleBackground()
}

fun ViewGroup.bindGroupItem(
    item: ZPItem,
    componentListener: ComponentListener,
    viewData: ZPViewData,
    onStyleApplied: (ZPItemStyle) -> Unit = {}
) {
    // Order matters here. applyItemBackground replaces the background, and the ripple steps after
    // it wrap that new background. onStyleApplied runs last, so callers see the fully styled view.
    applyConditionalItemStyle(item, componentListener, viewData.conditionalValue) { style ->
        applyItemBackground(componentListener, style, viewData.dataColor)
        // applyShadow may add the ripple itself. applyRippleForActions then finds a RippleDrawable
        // and does not wrap it again.
        applyShadow(style.shadowStyle, item.itemSizeAttribute)
        applyRippleForActions(item.actionsList)
        setViewVisibility(viewData.isVisible)
        onStyleApplied.invoke(style)
    }
}

internal fun EditText.bindEditText(
    item: ZPItem,
    componentListener: ComponentListener,
    viewData: ZPViewData
) {
    // The text style is applied before the background. The cursor color comes from the tint color
    // id, with the data color as fallback.
    applyConditionalItemStyle(item, componentListener, viewData.conditionalValue) { style ->
        applyTextStyle(componentListener, style.textStyle, viewData.dataColor)
        applyItemBackground(componentListener, style, viewData.dataColor)

        // tintcolor
        componentListener.platformAppProvider.uiManager.findColor(
            colorId = style.tintColorId,
            defaultColor = viewData.dataColor
        )?.let { color ->
            setTextCursorColor(color.toInt())
        }
        applyRippleForActions(item.actionsList)
        // Editing is controlled only by the style's isEditable flag, so a non-editable field is
        // disabled outright.
        isEnabled = style.textStyle.isEditable
        setViewVisibility(viewData.isVisible)
    }
}

internal fun ImageView.bindImageView(
    item: ZPItem,
    componentListener: ComponentListener,
    viewData: ZPViewData
) {
    // The tint resolves from tintColorId with the data color as fallback.
    applyConditionalItemStyle(item, componentListener, viewData.conditionalValue) { style ->
        applyItemBackground(componentListener, style, viewData.dataColor)
        componentListener.platformAppProvider.uiManager.findColor(
            colorId = style.tintColorId,
            defaultColor = viewData.dataColor
        )?.let { color ->
            setColorFilter(color.toInt(), PorterDuff.Mode.SRC_IN)
            // The tint is applied both as a color filter and as a tint list. When no tint
            // resolves, both are cleared.
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color.toInt()))
        } ?: run {
            clearColorFilter()
            ImageViewCompat.setImageTintList(this, null)
        }
        setViewVisibility(viewData.isVisible)
        // The ripple is added only when a background color id is set, even if the view has tap
        // actions.
        style.bgColorId.nonEmptyOrNull()?.let {
            applyRippleForActions(item.actionsList)
        }
    }
}

fun ProgressBar.bindProgressBar(
    item: ZPItem,
    componentListener: ComponentListener,
    viewData: ZPViewData,
    applyOnBackground: Boolean
) {
    // applyOnBackground chooses between full background styling and tinting only the indeterminate
    // spinner with the background color.
    applyConditionalItemStyle(item, componentListener, viewData.conditionalValue) { style ->
        val dataColor = viewData.dataColor
        if (applyOnBackground)
            applyItemBackground(componentListener, style, dataColor)
        else {
            componentListener.platformAppProvider.uiManager.findColor(
                colorId = style.bgColorId,
                dataColor
            )?.let {
                // If no color resolves, the spinner keeps its previous tint.
                indeterminateTintList = ColorStateList.valueOf(it.toInt())
            }
        }
        setViewVisibility(viewData.isVisible)
    }

}

fun TextView.bindTextView(
    item: ZPItem,
    componentListener: ComponentListener,
    viewData: ZPViewData
) {
    applyConditionalItemStyle(item, componentListener, viewData.conditionalValue) {
        applyTextStyle(componentListener, it.textStyle, viewData.dataColor)
        applyItemBackground(componentListener, it, viewData.dataColor)
        applyRippleForActions(item.actionsList)
        setViewVisibility(viewData.isVisible)
    }
}

/**
 * Background and visibility go on the parent container, while colors, locale and typography go to
 * the web view itself.
 */
fun EditorWebView.bindWebView(
    parent: ViewGroup,
    item: ZPItem,
    componentListener: ComponentListener,
    viewData: ZPViewData
) {
    applyConditionalItemStyle(item, componentListener, viewData.conditionalValue) {
        val dataColor = viewData.dataColor
        parent.applyItemBackground(componentListener, it, dataColor)
        parent.setViewVisibility(viewData.isVisible)

        // The locale comes from the SDK configuration registered for this app id.
        val configuration =
            ZPlatformSDK.getConfiguration(componentListener.platformAppProvider.appId)
        setLocale(configuration.locale)
        componentListener.platformAppProvider.uiManager.findColor(
            colorId = it.bgColorId,
            defaultColor = dataColor
        )?.let { bgColor ->
            setBgColor(bgColor.toInt())
        }
        componentListener.platformAppProvider.uiManager.findColor(
            colorId = it.textStyle.textColorId,
            defaultColor = dataColor
        )?.let { textColor ->
            setTextColor(textColor.toInt())
        }

        // Only a non-zero font size is sent to the editor, so 0 keeps its current size.
        componentListener.platformAppProvider.stateManager.lookupFontStyle(it.textStyle)?.fontSize?.nonZeroIntOrNull()
            ?.let { size ->
                setTextSize(size)
            }
        // Line height is sent only for positive spacing, converted from dp to pixels.
        it.textStyle?.lineSpacing?.positiveOrNull()?.let { lineSpacing ->
            setLineHeight(lineSpacing.toFloat().dpToPixels(context))
        }
    }
}


fun ImageViewContainer.bindImageComponent(
    item: ZPItem,
    componentListener: ComponentListener,
    conditionValue: String?,
    dataColor: Int?
) {
    // Unlike the other binders, this one takes the condition value and data color directly and
    // never changes visibility.
    applyConditionalItemStyle(item, componentListener, conditionValue) { style ->
        applyItemBackground(componentListener, style, dataColor)

        // The image radius uses only the uniform corner radius. Zero, negative or absent values
        // give null.
        radius = style.cornerRadius?.all?.value?.let {
            if (it > 0F) it else null
        }

        val uiManager = componentListener.platformAppProvider.uiManager
        placeHolderTintColor = uiManager.findColor(style.tintColorId, dataColor)?.toInt()

        // The zoom setting is mirrored into retainSizeOnZoom, so both follow isZoomEnabled
        // together.
        setZoomable(style.scrollStyle.isZoomEnabled)
        retainSizeOnZoom = style.scrollStyle.isZoomEnabled

        // The font and color settings go to the container's own text properties, not to a
        // TextView. The same null-skips-the-property rule as applyTextStyle applies.
        style.textStyle.let {
            componentListener.platformAppProvider.stateManager.resolveFontStyle(it)?.let {
                it.typeface?.let { typeFace ->
                    this@bindImageComponent.typeFace = typeFace
                }
                it.fontWeight?.let { fontWeight ->
                    this@bindImageComponent.fontWeight = fontWeight.toInt()
                }
                it.fontSize?.let { fontSize ->
                    this@bindImageComponent.fontSize = fontSize.toInt().toFloat()
                }
            }
            uiManager.findColor(it.textColorId, dataColor)?.let { fontColor ->
                this@bindImageComponent.fontColor = fontColor.toInt()
            }
        }
        applyRippleForActions(item.actionsList)
        // The scale type is set on the container and, when present, on its inner ImageView,
        // keeping the two in step.
        val scaleType = style.imageStyle.contentType.scaleType
        this.scaleType = scaleType
        imageView?.scaleType = scaleType
    }
}

/**
 * Reaches the edge-effect fields declared in NestedScrollView through reflection and colors both
 * glows. Any Exception is swallowed and leaves the glow unchanged.
 */
internal fun ScrollStateView.setEdgeGlowColor(color: Int) {
    try {
        val topField = NestedScrollView::class.java.findDeclaredField("mEdgeGlowTop")
        val bottomField = NestedScrollView::class.java.findDeclaredField("mEdgeGlowBottom")

        // A found field whose value is null, or not an EdgeEffect, gets a new EdgeEffect stored in
        // it before coloring.
        val topEdge = topField?.get(this) as? EdgeEffect ?: EdgeEffect(context).also {
            topField?.set(this, it)
        }
        topEdge.color = color
        val bottomEdge = bottomField?.get(this) as? EdgeEffect ?: EdgeEffect(context).also {
            bottomField?.set(this, it)
        }
        bottomEdge.color = color
    } catch (_: Exception) {
    }
}

internal fun ScrollStateView.bindScrollComponent(
    item: ZPItem,
    componentListener: ComponentListener,
    viewData: ZPViewData
) {
    // bindGroupItem runs applyConditionalItemStyle again with the same inputs. It resolves the
    // same style and applies background, shadow, ripple and visibility.
    applyConditionalItemStyle(item, componentListener, viewData.conditionalValue) { style ->
        bindGroupItem(item,componentListener,viewData)
        // Nested scrolling follows the style's scroll setting.
        isNestedScrollingEnabled = style.isScrollEnabled()
        // The tint color, falling back to the data color, becomes the over-scroll glow color.
        componentListener.platformAppProvider.uiManager.findColor(
            colorId = style.tintColorId,
            defaultColor = viewData.dataColor
        )?.let { color ->
            setEdgeGlowColor(color.toInt())
        }
    }
}

/**
 * The styling functions above under the name their callers (Kotlin and Java) reach them by, with
 * the styled view passed first.
 */
object ViewStyler {
    /**
     * The Kotlin defaults apply here: dataColor is null and isBorderNeedToApply is false, so
     * borders are drawn.
     */
    @JvmStatic
    fun applyItemBackground(view: View, componentListener: ComponentListener, style: ZPItemStyle) =
        view.applyItemBackground(componentListener, style)

    @JvmStatic
    fun applyShadow(view: View, shadowStyle: ZPShadowStyle, itemSizeAttribute: ZPSizeAttribute) =
        view.applyShadow(shadowStyle, itemSizeAttribute)

    @JvmStatic
    fun applyRippleForActions(view: View, actions: List<ZPAction>?) = view.applyRippleForActions(actions)

    @JvmStatic
    fun setEdgeGlowColor(view: ScrollStateView, color: Int) = view.setEdgeGlowColor(color)

    @JvmStatic
    fun bindItemView(view: View, parent: ViewGroup, item: ZPItem, componentListener: ComponentListener, viewData: ZPViewData) =
        view.bindItemView(parent, item, componentListener, viewData)

    @JvmStatic
    fun bindGroupItem(
        view: ViewGroup,
        item: ZPItem,
        componentListener: ComponentListener,
        viewData: ZPViewData,
        onStyleApplied: (ZPItemStyle) -> Unit = {}
    ) = view.bindGroupItem(item, componentListener, viewData, onStyleApplied)

    @JvmStatic
    fun bindEditText(view: EditText, item: ZPItem, componentListener: ComponentListener, viewData: ZPViewData) =
        view.bindEditText(item, componentListener, viewData)

    @JvmStatic
    fun bindImageView(view: ImageView, item: ZPItem, componentListener: ComponentListener, viewData: ZPViewData) =
        view.bindImageView(item, componentListener, viewData)

    @JvmStatic
    fun bindProgressBar(
        view: ProgressBar,
        item: ZPItem,
        componentListener: ComponentListener,
        viewData: ZPViewData,
        applyOnBackground: Boolean
    ) = view.bindProgressBar(item, componentListener, viewData, applyOnBackground)

    @JvmStatic
    fun bindTextView(view: TextView, item: ZPItem, componentListener: ComponentListener, viewData: ZPViewData) =
        view.bindTextView(item, componentListener, viewData)

    @JvmStatic
    fun bindImageComponent(
        view: ImageViewContainer,
        item: ZPItem,
        componentListener: ComponentListener,
        conditionValue: String?,
        dataColor: Int?
    ) = view.bindImageComponent(item, componentListener, conditionValue, dataColor)

    /**
     * As with the extension, the style is resolved twice, once here and once inside bindGroupItem.
     */
    @JvmStatic
    fun bindScrollComponent(view: ScrollStateView, item: ZPItem, componentListener: ComponentListener, viewData: ZPViewData) =
        view.bindScrollComponent(item, componentListener, viewData)
}
