/*
 * Extension functions that turn a ZPItemStyle, and optionally ZPlatformViewData, into Android view
 * state. They build a background drawable from a gradient, corner radii, border and fill; set
 * typeface, text color and alignment; set image tint and scale; and add a ripple to tappable
 * items. Where no public API exists, they set the scroll-glow and cursor colors by reflection. The
 * group, image, placeholder and text entry points all call applyViewItemStyle, add their own
 * styling, and call applyViewData after it, so the data's enabled and hidden state wins over the
 * style's hide flag. applyConditionalItemStyle chooses which style those functions receive.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAlignment
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPConditionalOption.ZPCondition
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPDirection
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPFontStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPTextStyle
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPFontWeightType
import com.zoho.desk.platform.sdk.provider.ThemeColorResolver
import com.zoho.desk.platform.sdk.ui.classic.customviews.ClassicScrollView
import com.zoho.desk.platform.sdk.ui.theme.resolveFontStyle
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.theme.resolveColorOrDefault
import com.zoho.desk.platform.sdk.ui.theme.resolveTypeface
import com.zoho.desk.platform.sdk.ui.util.RippleMaskDrawable
import com.zoho.desk.platform.sdk.ui.util.applyImageViewBlock
import com.zoho.desk.platform.sdk.ui.util.dpToPixels
import com.zoho.desk.platform.sdk.ui.util.dpToPixelsInt
import com.zoho.desk.platform.sdk.ui.util.nonEmptyOrNull
import com.zoho.desk.platform.sdk.ui.util.nonZeroIntOrNull
import com.zoho.desk.platform.sdk.ui.util.nonZeroOrNull
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedGradientDrawable
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentContext
import java.lang.reflect.Field

/**
 * Edits the background in ordered steps (gradient, corners, border, fill) and then assigns it.
 * Each step hands the current drawable to applyImageViewBlock, configures the target passed to its
 * block, and keeps the returned drawable for the next step. Colors are resolved through the
 * context's uiManager, with version passed on unchanged.
 */
internal fun View.applyViewItemStyle(objCtx: ComponentContext?, style: ZPItemStyle, version: Int? = null, shoulIgnoreBorderFromVariableTab : Boolean = false) {
    // Get the existing background
    val themeColorResolver = objCtx?.appDataProvider?.uiManager
    val existingBackground = background
    // The safe cast means any other background type, such as a ripple or a plain color, is not
    // reused. If no step produces a drawable, the old background stays, because step 5 only
    // assigns a non-null value.
    val currentDrawable = existingBackground as? RoundedGradientDrawable
    var drawable: RoundedGradientDrawable? = currentDrawable

    // 1. Handle Gradient or Solid Color Background
    style.gradientStyle?.colorIdList?.takeIf { it.isNotEmpty() }?.let { colorIdList ->
        val colors = colorIdList.mapNotNull { colorId ->
            resolveColor(colorId, themeColorResolver, version)?.toInt()
        }.toIntArray()

        val orientation =
            if (style.gradientStyle.direction == ZPDirection.vertical) GradientDrawable.Orientation.TOP_BOTTOM else GradientDrawable.Orientation.LEFT_RIGHT
        drawable = RoundedGradientDrawable(orientation, colors)
    } ?: run {
        // Clears the colors on a reused drawable so a gradient from an earlier restyle of this
        // view does not persist.
        drawable?.colors = null // Remove gradient if none
    }

    // 2. Handle Corner Radius
    style.cornerRadius?.takeIf { it.hasAll() }?.let { radius ->
        drawable = applyImageViewBlock(drawable) { target ->
            resolveColor(style.bgColorId, themeColorResolver, version)?.toInt()
                ?.let { target.setColor(it) }
            target.setCornerRadius(radius.all.value.dpToPixels(context))
        }
    } ?: run {

        if (style.cornerRadius?.hasTopRight() == true || style.cornerRadius?.hasTopLeft() == true || style.cornerRadius?.hasBottomLeft() == true || style.cornerRadius?.hasBottomRight() == true) {
            drawable = applyImageViewBlock(drawable) { target ->
                resolveColor(style.bgColorId, themeColorResolver, version)?.toInt()
                    ?.let { target.setColor(it) }
                val topLeft = style.cornerRadius.topLeft.value.dpToPixels(context)
                val topRight = style.cornerRadius.topRight.value.dpToPixels(context)
                val bottomLeft = style.cornerRadius.bottomLeft.value.dpToPixels(context)
                val bottomRight = style.cornerRadius.bottomRight.value.dpToPixels(context)

                // Radii go clockwise from top-left, two values (x, y) per corner
                val radii = floatArrayOf(
                    topLeft,
                    topLeft,
                    topRight,
                    topRight,
                    bottomRight,
                    bottomRight,
                    bottomLeft,
                    bottomLeft
                )
                target.setCornerRadii(radii)
            }
        } else {
            // Reset if no radius provided
            drawable?.apply {
                // Both the uniform radius and the per-corner array are zeroed, so neither form of
                // an earlier radius survives.
                this.cornerRadius = 0f
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            }
        }

    }

    // 3. Handle Border
    val shouldIgnoreBorder = shoulIgnoreBorderFromVariableTab
    // When the flag is set, the border is treated as absent, so the removal branch below strips
    // any existing stroke.
    val border = if (shouldIgnoreBorder) null else style.borderStyle

    // A zero width takes the removal branch. The width goes to setStroke truncated to whole pixels
    // without a dp conversion, so 1.5 becomes 1px. Inside this block only the uniform radius is
    // reapplied.
    border?.borderWidth?.nonZeroOrNull()?.let { borderWidth ->
        drawable = applyImageViewBlock(drawable) { target ->
            resolveColor(style.bgColorId, themeColorResolver, version)?.toInt()
                ?.let { target.setColor(it) }
            if (style.cornerRadius?.hasAll() == true) target.setCornerRadius(style.cornerRadius.all.value.dpToPixels(context))
            resolveColor(border.borderColorId, themeColorResolver, version)?.toInt()
                ?.let { target.setStroke(borderWidth.toInt(), it) }
        }
    } ?: run {
        drawable?.setStroke(0, 0) // Remove border
    }

    // 4. Handle Background Color
    val bgColor = style.bgColorId
    val color = resolveColor(bgColor, themeColorResolver, version)
    // A resolved color becomes a solid fill. Without one, the fill goes transparent unless the
    // style has a gradient style, so gradient colors from step 1 are kept.
    color?.toInt()?.let { themeColor ->
        drawable = applyImageViewBlock(drawable) { target ->
            target.setColor(themeColor)
        }
    } ?: run {
        if (!style.hasGradientStyle()) {
            drawable?.setColor(Color.TRANSPARENT)
        }
    }

    // 5. Set the updated drawable
    drawable?.let {
        background = it
    }

    // 6. Handle Visibility
    if (visibility != View.INVISIBLE) {
        // An INVISIBLE view is left alone, so a caller that hides it while keeping its layout
        // space is not overridden. Otherwise isHide selects GONE and anything else selects
        // VISIBLE.
        visibility = if (style.isHide) View.GONE else View.VISIBLE
    }
}

/**
 * ColorStateList uses the first state set that matches. The negative attribute means "not
 * checked", so an unchecked box gets uncheckedColor and a checked one gets checkedColor.
 */
fun createCheckedColorStateList(uncheckedColor: Int, checkedColor: Int): ColorStateList {
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked)
    )

    val colors = intArrayOf(
        uncheckedColor, // Color when checkbox is not checked
        checkedColor    // Color when checkbox is checked
    )

    return ColorStateList(states, colors)
}


/**
 * Wraps the current background as the content of a gray RippleMaskDrawable. The RippleDrawable
 * check prevents nesting ripples when this is called more than once. Only isClickable is tested,
 * so a view that is only long-clickable gets no ripple.
 */
fun View.setRippleBackground() {
    val existingForeground = background

    val isRippleDrawable = existingForeground is RippleDrawable
    val hasClickableOrLongClickable = isClickable

    if (hasClickableOrLongClickable && !isRippleDrawable) {
        val image = ColorStateList(
            arrayOf(intArrayOf()),
            intArrayOf(Color.GRAY)
        )

        background = RippleMaskDrawable(image, existingForeground, null)
    }
}

/**
 * Applies the shared background style, optional shadow treatment and tap ripple, then the data
 * state. The data's non-zero color is passed as the version.
 */
internal fun ViewGroup.applyGroupItemStyle(
    item: ZPItem,
    objCtx: ComponentContext?,
    style: ZPItemStyle,
    data: ZPlatformViewData?
) {
    applyGroupItemStyleDefaults(objCtx, style, data?.dataColor.nonZeroIntOrNull())
    val shadowStyle = style.shadowStyle
    val sizes = item.itemSizeAttribute

    // Only a shadow offset height above 2 triggers the card treatment: margins from the size
    // attributes, zero padding, a ripple, and an elevation taken from the shadow radius in dp. For
    // example, radius 4 at density 2 gives an elevation of 8px.
    if (shadowStyle.offset.height > 2) {
        applyMargins(sizes)
        setPadding(0, 0, 0, 0)

        setRippleBackground()

        elevation = shadowStyle.shadowRadius.toFloat().dpToPixels(context)
    }
    applyTapActionStyle(item.actionsList)

    applyViewData(data)
}

/**
 * center maps to CENTER_INSIDE, which never scales up. cover and fill both map to CENTER_CROP.
 * Every other value, including unrecognized ones, maps to FIT_CENTER.
 */
fun ZPlatformUIProto.ZPImageStyle.ZPImageContentType.toScaleType(): ImageView.ScaleType {
    return when(this){
        ZPlatformUIProto.ZPImageStyle.ZPImageContentType.center -> {ImageView.ScaleType.CENTER_INSIDE}
        ZPlatformUIProto.ZPImageStyle.ZPImageContentType.cover, ZPlatformUIProto.ZPImageStyle.ZPImageContentType.fill -> {ImageView.ScaleType.CENTER_CROP}
        else -> {
            ImageView.ScaleType.FIT_CENTER
        }
    }
}

/**
 * Styles an ImageView from the shared background style and the tint color, then applies the data
 * state and, conditionally, the tap ripple.
 */
internal fun ImageView.applyImageItemStyle(
    item: ZPItem,
    objCtx: ComponentContext?,
    style: ZPItemStyle,
    data: ZPlatformViewData?
) {
    applyViewItemStyle(objCtx, style, data?.dataColor.nonZeroIntOrNull())

    // Handle tint color
    val tintColor = style.tintColorId
    val themeColorRessolver = objCtx?.appDataProvider?.uiManager
    val tintColorInt =
        resolveColor(tintColor, themeColorRessolver, data?.dataColor.nonZeroIntOrNull())
    // The color filter and the tint list are always set or cleared together, so a recycled view
    // keeps no stale tint when the new style has none.
    tintColorInt?.toInt()?.let { colorInt ->
        setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(colorInt))
    } ?: run {
        clearColorFilter()
        ImageViewCompat.setImageTintList(this, null)
    }

    // Apply view data (enabled, visibility)
    applyViewData(data)

    // Apply tap action only when a background color is set
    val hasBgCol = style.bgColorId?.nonEmptyOrNull() != null
    // The tap ripple is added only when a non-empty bgColorId is present, even if the item has tap
    // actions.
    if (hasBgCol) {
        applyTapActionStyle(item.actionsList)
    }
}

/**
 * Styles the image container: background, corner radius, placeholder tint and font, zoom, tap
 * ripple, data state, and finally the scale type.
 */
internal fun ImageViewContainer.applyPlaceholderItemStyle(
    item: ZPItem,
    objCtx: ComponentContext?,
    style: ZPItemStyle,
    data: ZPlatformViewData?
) {
    applyViewItemStyle(objCtx, style, data?.dataColor.nonZeroIntOrNull())
    val hasClosingBrackets =
        style.cornerRadius?.all?.value?.takeIf { it > 0f }
    // The radius is written only when the uniform radius is above 0. Otherwise the container keeps
    // whatever radius it already had.
    if (hasClosingBrackets != null) {
        radius = hasClosingBrackets.takeIf { it != 0f }
    }
    val tintColor = style.tintColorId
    val themeColorRessolver = objCtx?.appDataProvider?.uiManager
    placeHolderTintColor = (
        resolveColor(
            tintColor,
            themeColorRessolver,
            data?.dataColor.nonZeroIntOrNull()
        )
    )
    // One zoom flag drives both zooming and retainSizeOnZoom, so the two cannot differ.
    setZoomable(style.scrollStyle.isZoomEnabled)
    retainSizeOnZoom = style.scrollStyle.isZoomEnabled
    // The weight uses the 0/1 mapping from getFontWeightValue. Unlike applyTextStyle, the size is
    // converted from dp to pixels rather than set in sp.
    style.textStyle.resolveFontStyle(objCtx?.appDataProvider?.stateManager)?.let { textStyle ->
        textStyle.resolveTypeface(objCtx?.appDataProvider?.stateManager)?.let {
            typeFace = it
        }
        textStyle.getFontWeightValue()?.let { fontWeight = it }
        textStyle.fontSize.nonZeroIntOrNull()?.toFloat()
            ?.let { fontSize = it.dpToPixels(context) }
    }

    val textStyle = style.textStyle
    resolveColor(
        textStyle?.textColorId,
        themeColorRessolver,
        data?.dataColor.nonZeroIntOrNull()
    )?.let {
        // fontColor is changed only when the text color resolves; otherwise the previous value is
        // kept.
        fontColor = it.toInt()
    }

    // Apply view data (enabled, visibility)
    applyTapActionStyle(item.actionsList)
    applyViewData(data)
    val imageStyle = style.imageStyle

    // The same scale type is set on both the container and its inner imageView, if that view
    // exists.
    scaleType = imageStyle.contentType.toScaleType()
    imageView?.setScaleType(imageStyle.contentType.toScaleType())
}

/**
 * Reads NestedScrollView's private edge-effect fields by reflection. If a field holds no
 * EdgeEffect, a new one is created and stored. Both effects are then colored. Any exception leaves
 * the platform glow unchanged.
 */
fun ClassicScrollView.setEdgeGlowColor(color: Int) {
    try {
        val topField = NestedScrollView::class.java.findDeclaredField("mEdgeGlowTop")
        val bottomField = NestedScrollView::class.java.findDeclaredField("mEdgeGlowBottom")

        var top = topField?.get(this) as? EdgeEffect
        if (top == null) {
            top = EdgeEffect(context)
            topField?.set(this, top)
        }

        top.color = color

        var bottom = bottomField?.get(this) as? EdgeEffect
        if (bottom == null) {
            bottom = EdgeEffect(context)
            bottomField?.set(this, bottom)
        }

        bottom.color = color
    } catch (x: Exception) {
        // Reflection unavailable; keep the default glow
    }

}

internal fun RecyclerView.setEdgeEffectColor(color: String?, context: Context, objCtx: ThemeColorResolver? = null) {
    // If the color cannot be resolved, the existing edgeEffectFactory is left in place.
    resolveColorOrDefault(color, objCtx)?.let {
        val pulseColor = it.toInt()
        edgeEffectFactory = ColoredEdgeEffectFactory(pulseColor)
    }
}

/**
 * The flag ensures applyStyle runs exactly once: either with the matching conditional style or
 * with the item's own style.
 */
fun ZPItem.applyConditionalItemStyle(
    objCtx: ComponentContext?,
    data: ZPlatformViewData?,
    applyStyle : (ZPItemStyle) -> Unit
) {
    var isConditionApplied = false
    resolveConditionalItemStyle(objCtx, data?.conditionalValue)?.let {
        applyStyle(it)
        isConditionApplied = true
    }
    if (!isConditionApplied) {
        val style = this.style
        applyStyle(style)
    }
}

/**
 * Returns the style of the first option, in list order, whose condition holds for
 * conditionalValue. A null value, provider, uid or style map, or no match at all, returns null.
 */
fun ZPItem.resolveConditionalItemStyle(
    objCtx: ComponentContext?,
    conditionalValue: String?
): ZPItemStyle? {
    if (conditionalValue == null) return null

    val appProvider = objCtx?.appDataProvider ?: return null
    val conditionalStyleUid = this.conditionalStyleUid ?: return null

    appProvider.appData.conditionalStyles?.get(conditionalStyleUid)?.let { conditionalStyle ->
        conditionalStyle.optionsList?.forEach { conditionalOption ->
            val isCondMatch = when (conditionalOption.condition) {
                // For example, value "Open" with options [contains "pen", is "Open"] returns the
                // first option's style. The empty and notEmpty conditions ignore option.value, and
                // an unknown condition never matches.
                ZPCondition.`is` -> conditionalValue == conditionalOption.value
                ZPCondition.isNot -> conditionalValue != conditionalOption.value
                ZPCondition.contains -> conditionalValue.contains(conditionalOption.value)
                ZPCondition.notContains -> !conditionalValue.contains(conditionalOption.value)
                ZPCondition.empty -> conditionalValue.isEmpty()
                ZPCondition.notEmpty -> conditionalValue.isNotEmpty()
                ZPCondition.startsWith -> conditionalValue.startsWith(conditionalOption.value)
                ZPCondition.endsWith -> conditionalValue.endsWith(conditionalOption.value)
                else -> false
            }

            if (isCondMatch) {
                return conditionalOption.style
            }
        }
    }
    return null
}

// Bar-shaped drawable sized and colored from the item's style (48dp x 2dp by default)
fun ZPItem.createSeparatorDrawable(context: Context, objCtx: ComponentContext?): Drawable {
    val drawable = GradientDrawable()
    // A zero width or height falls back to the default. For example, width 0 at density 3 gives
    // 48dp = 144px. The color and corner radius are set only when the color resolves and the
    // radius is non-zero, respectively.
    val width = (itemSizeAttribute.width.value.nonZeroOrNull() ?: 48f).dpToPixelsInt(context)
    val height = (itemSizeAttribute.height.value.nonZeroOrNull() ?: 2f).dpToPixelsInt(context)
    drawable.setSize(width, height)
    resolveColor(style.bgColorId, objCtx?.appDataProvider?.uiManager, null)?.let {
        drawable.setColor(it.toInt())
    }
    style.cornerRadius.all.value.nonZeroOrNull()?.let {
        drawable.cornerRadius = it.dpToPixels(context)
    }
    return drawable
}

/**
 * Sets font, color, hint color, gravity, max lines and line spacing from a ZPTextStyle. Colors are
 * resolved with the given version.
 */
internal fun TextView.applyTextStyle(
    objCtx: ComponentContext?,
    textStyle: ZPTextStyle,
    version: Int? = null
) {
    // Apply font styles
    textStyle.resolveFontStyle(objCtx?.appDataProvider?.stateManager)?.let {
        it.resolveTypeface(objCtx?.appDataProvider?.stateManager)
            ?.let { t -> typeface = t }
        // The 0 and 1 from getFontWeightValue match Typeface.NORMAL and Typeface.BOLD, the style
        // argument of setTypeface.
        it.getFontWeightValue()?.let { fw ->
            setTypeface(typeface, fw)
        }
        // A zero font size keeps the current size. The size is set in sp, so it follows the user's
        // font scale.
        it.fontSize.nonZeroIntOrNull()?.toFloat()
            ?.let { fs -> setTextSize(TypedValue.COMPLEX_UNIT_SP, fs) }
    }

    // Apply text color with resolution support
    val textColor = resolveColor(
        textStyle.textColorId,
        objCtx?.appDataProvider?.uiManager,
        version
    )?.toInt()
    textColor?.let {
        setTextColor(it)
        // 0x4C is 76 of 255, so an opaque text color becomes a hint at roughly 30% alpha.
        setHintTextColor(ColorUtils.setAlphaComponent(it, 0x4C)) // 30% Opacity
    }

    // Apply text alignment
    gravity = when (textStyle.alignment) {
        // right maps to END, which follows layout direction and so flips under RTL. justified maps
        // to NO_GRAVITY, and unset or unknown values map to START.
        ZPAlignment.center -> Gravity.CENTER
        ZPAlignment.right -> Gravity.END
        ZPAlignment.justified -> Gravity.NO_GRAVITY
        ZPAlignment.top -> Gravity.TOP
        ZPAlignment.bottom -> Gravity.BOTTOM
        else -> Gravity.START
    }

    // Apply max lines
    textStyle.maxLines.nonZeroIntOrNull()?.let { maxLines -> if (this.maxLines != maxLines) this.maxLines = maxLines }

    // Line Spacing
    setLineSpacing(textStyle.lineSpacing.dpToPixels(context), 1f)
}

/**
 * The highlight keeps the RGB but uses 30% of the given alpha: alpha 255 becomes 76 through
 * integer division. From API 29 the cursor is a solid drawable 1sp wide and as tall as textSize in
 * pixels. Below that, the cursor drawable is found, tinted and set by reflection.
 */
fun TextView.setTextCursorColor(color: Int) {

    //Highlight color (text selection)
    highlightColor =
        Color.argb((30 * Color.alpha(color)) / 100, Color.red(color), Color.green(color), Color.blue(color))

    // Cursor color
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // API 29+ supports setTextCursorDrawable(Drawable)
        val drawable = android.graphics.drawable.GradientDrawable(
            android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(color, color)
        ).apply {
            // 1sp wide, as tall as the text
            setSize(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, context.resources.displayMetrics).toInt(),
                textSize.toInt()
            )
        }
        textCursorDrawable = drawable
    } else {
        // Best-effort reflection fallback. If reflection fails, we silently give up.
        try {
            // Newer platforms keep the cursor on 'mEditor', older ones on the TextView itself.
            val editorField: Field? = TextView::class.java.findDeclaredField("mEditor")
            // If the editor field is missing, the TextView itself and its class are used for the
            // lookup.
            val editor = editorField?.get(this) ?: this
            val editorClass = if (editorField != null) editor.javaClass else TextView::class.java

            // Locate the cursor-drawable resource id field
            val cursorResIdField = TextView::class.java.findDeclaredField("mCursorDrawableRes") ?: return

            // A resource id of 0 makes getDrawable throw. The outer catch absorbs that and leaves
            // the default cursor in place.
            val resId = cursorResIdField.getInt(this)

            // Load the cursor drawable and tint it to 'color'
            val sourceDrawable: Drawable = ContextCompat.getDrawable(context, resId)?.let { dr ->
                when (dr) {
                    is VectorDrawableCompat -> dr.apply { setTintList(ColorStateList.valueOf(color)) }
                    is VectorDrawable -> dr.apply { setTintList(ColorStateList.valueOf(color)) }
                    else -> DrawableCompat.wrap(dr).let {
                        // Drawables that are not vectors are tinted through a DrawableCompat
                        // wrapper and then unwrapped back to the underlying drawable.
                        DrawableCompat.setTint(it, color)
                        DrawableCompat.unwrap<Drawable>(it)
                    }
                }
            } ?: return

            val setIt = {
                try {
                    // From API 28 a single drawable field is set. Below that, an array holding the
                    // same drawable twice is stored in mCursorDrawable, falling back to
                    // mDrawableForCursor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        editorClass.findDeclaredField("mDrawableForCursor")?.set(editor, sourceDrawable)
                    } else {
                        // Older platforms hold the cursor as a Drawable array
                        editorClass.findDeclaredField("mCursorDrawable", "mDrawableForCursor")
                            ?.set(editor, arrayOf(sourceDrawable, sourceDrawable))
                    }
                } catch (_: Throwable) {
                    // swallow - best-effort only
                }
            }
            setIt()
        } catch (t: Throwable) {
            // Reflection unavailable; keep the default cursor
        }
    }
}

/** Reflection helper: first declared field matching one of the names, made accessible */
fun Class<*>.findDeclaredField(vararg name: String): Field? {
    // Names are tried in order and the first one found is returned, made accessible.
    // getDeclaredField searches only this class and not its superclasses, so a field inherited
    // from a parent is not found. Returns null when no name matches.
    for (fieldName in name) {
        try {
            val declaredField = getDeclaredField(fieldName)
            declaredField.isAccessible = true
            return declaredField
        } catch (_: Throwable) {
            // try the next name
        }
    }
    return null
}

internal fun ViewGroup.applyGroupItemStyleDefaults(objCtx: ComponentContext?, style: ZPItemStyle, version: Int? = null, shoulIgnoreBorderFromVariableTab : Boolean = false) {
    // Forwards all four arguments to applyViewItemStyle unchanged.
    applyViewItemStyle(objCtx, style, version, shoulIgnoreBorderFromVariableTab)
}

internal fun TextView.applyTextItemStyle(
    item: ZPItem,
    objCtx: ComponentContext?,
    style: ZPItemStyle,
    data: ZPlatformViewData?
) {
    val tStyle = style.textStyle
    // Text styling runs first, then the shared background and visibility, then the tap ripple, and
    // finally the data state, which has the last word on visibility.
    this.applyTextStyle(objCtx, tStyle, data?.dataColor.nonZeroIntOrNull())

    this.applyViewItemStyle(objCtx, style, data?.dataColor.nonZeroIntOrNull())
    this.applyTapActionStyle(item.actionsList)
    this.applyViewData(data)

}

// Extension function to apply View data
fun View.applyViewData(data: ZPlatformViewData?) {
    // A null data object changes nothing. Otherwise enabled is copied, and visibility follows the
    // same INVISIBLE-preserving rule as applyViewItemStyle.
    data?.let {
        this.isEnabled = it.isEnabled
        // Apply visibility logic
        if (this.visibility != View.INVISIBLE) {
            this.visibility = if (it.isHide) View.GONE else View.VISIBLE
        }
    }
}

// Extension function to apply tap action style
fun View.applyTapActionStyle(actions: List<ZPlatformUIProto.ZPAction>?) {

    // A null or empty list adds no ripple. Even when a tap or longPress action is present,
    // setRippleBackground acts only if the view is already clickable.
    if (actions?.any {
            it.uiActionType in listOf(
                ZPAction.ZPActionType.tap,
                ZPAction.ZPActionType.longPress
            )
        } == true) {
        setRippleBackground()
    }

}

fun ZPFontStyle?.getFontWeightValue() : Int? {
    // Any other weight, or a null receiver, gives null, so callers leave the current weight
    // unchanged.
    return when(this?.fontWeight) {
        ZPFontWeightType.regular -> 0
        ZPFontWeightType.bold -> 1
        else -> null
    }
}
