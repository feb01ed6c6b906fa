/*
 * Translates the size, padding, position, inset and animation attributes of the UI proto into
 * Android view settings: layout params, margins, padding, minimum and maximum sizes, gravity and
 * ConstraintSet connections. Padding first becomes pixel insets through toInsets. resolveSize then
 * turns width and height into a (width, height, weight) triple, adding those insets to static
 * sizes. createLayoutParams and applyLayoutParams pick the LayoutParams subclass that matches the
 * parent. Most entry points call applyMinWidth first, which applies both minimum width and minimum
 * height; no state is kept between calls.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPPadding
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen.ZPScreenConfiguration
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSize
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSize.ZPSizeValueType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSizeAttribute
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSizeAttribute.ZPZStackPosition
import com.zoho.desk.platform.sdk.provider.PlatformAppProvider
import com.zoho.desk.platform.sdk.ui.classic.customviews.CustomItemView
import com.zoho.desk.platform.sdk.ui.util.dpToPixels
import com.zoho.desk.platform.sdk.ui.util.dpToPixelsInt
import com.zoho.desk.platform.sdk.ui.util.nonZeroOrNull
import java.util.Locale

/**
 * Uses the item's padding attribute as outer margins. The existing layoutParams must already be a
 * MarginLayoutParams, or the cast throws. Start and end are set again after setMargins so the
 * margins follow RTL mirroring. When padding gives no insets, the params are left untouched.
 */
fun View.applyMargins(itemSizeAttribute: ZPSizeAttribute) {
    val insets = itemSizeAttribute.padding?.toInsets(context)
    if (insets != null) {
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(insets.start, insets.top, insets.end, insets.bottom)
        marginLayoutParams.setMarginStart(insets.start)
        marginLayoutParams.setMarginEnd(insets.end)
        layoutParams = marginLayoutParams
    }
}

/**
 * Sets only the view's own relative padding; layout params and size are not changed.
 */
fun View.applyPaddingOnly(itemSizeAttribute: ZPSizeAttribute) {
    applyPadding(itemSizeAttribute.padding?.toInsets(context))
}

/**
 * Applies minimum sizes, then resolves the size with padding insets added to static dimensions,
 * but does not set those insets as view padding. Coordinator and Frame parents get gravity from
 * position and ignore any weight. Every other parent goes through createLayoutParamsFor. The
 * result is returned, not assigned to the view.
 */
fun View.createLayoutParams(
    itemSizeAttribute: ZPSizeAttribute,
    group: ViewGroup?
): ViewGroup.MarginLayoutParams {
    applyMinWidth(itemSizeAttribute)
    val insets = itemSizeAttribute.padding?.toInsets(context)
    val sizeDim = resolveSize(context, itemSizeAttribute, insets)
    val (width, height, _) = sizeDim
    val marginLayoutParams = when (group) {
        is CoordinatorLayout -> {
            CoordinatorLayout.LayoutParams(width, height).apply {
                gravity = itemSizeAttribute.position.toGravity()
            }
        }

        is FrameLayout -> {
            FrameLayout.LayoutParams(width, height).apply {
                gravity = itemSizeAttribute.position.toGravity()
            }
        }

        else -> {
            createLayoutParamsFor(itemSizeAttribute, group, sizeDim)
        }
    }
    return marginLayoutParams
}

/**
 * A ConstraintLayout parent gets plain params with no gravity, since placement there is done by
 * constraints. Any other or null parent falls back to LinearLayout params. For example, a
 * stretched width with value 2 gives (0, WRAP_CONTENT, 2f) and so LinearLayout.LayoutParams(0,
 * WRAP_CONTENT, 2f).
 */
fun createLayoutParamsFor(
    itemSizeAttribute: ZPSizeAttribute,
    group: ViewGroup?,
    sizeDim: Triple<Int, Int, Float?>
): ViewGroup.MarginLayoutParams {
    val (width, height, weight) = sizeDim

    return when (group) {
        is ConstraintLayout -> ConstraintLayout.LayoutParams(width, height)
        is Toolbar -> Toolbar.LayoutParams(width, height).apply {
            gravity = itemSizeAttribute.position.toGravity()
        }

        is FrameLayout -> FrameLayout.LayoutParams(width, height).apply {
            gravity = itemSizeAttribute.position.toGravity()
        }

        else -> LinearLayout.LayoutParams(width, height, weight ?: 0f).apply {
            gravity = itemSizeAttribute.position.toGravity()
        }
    }
}

/**
 * Sums start and end, treating null insets as 0; for example, start 16 and end 8 give 24.
 */
fun horizontalInset(insets: UIPadding?) =
    (insets?.start ?: 0) + (insets?.end ?: 0)

/**
 * START and END are relative gravities, so left and right positions mirror under RTL. none,
 * UNRECOGNIZED and any unlisted value fall back to top-start, the same as topLeft.
 */
fun ZPZStackPosition.toGravity(): Int {
    return when (this) {
        ZPZStackPosition.center -> Gravity.CENTER
        ZPZStackPosition.topCenter -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
        ZPZStackPosition.topLeft -> Gravity.TOP or Gravity.START
        ZPZStackPosition.topRight -> Gravity.TOP or Gravity.END
        ZPZStackPosition.bottomLeft -> Gravity.BOTTOM or Gravity.START
        ZPZStackPosition.bottomRight -> Gravity.BOTTOM or Gravity.END
        ZPZStackPosition.bottomCenter -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        ZPZStackPosition.leftCenter -> Gravity.CENTER_VERTICAL or Gravity.START
        ZPZStackPosition.rightCenter -> Gravity.CENTER_VERTICAL or Gravity.END
        else -> Gravity.TOP or Gravity.START
    }
}

/**
 * A set "all" value overrides every side. Otherwise each side that is not set becomes 0, left maps
 * to start and right to end. For example, with only left set to 8dp, the result is start = 8dp in
 * pixels and 0 for the rest. Arguments follow the order start, top, end, bottom.
 */
fun ZPPadding.toInsets(context: Context): UIPadding {
    val allValue = all.value.takeIf { hasAll() }
    return if (allValue != null) {
        UIPadding(
            allValue.dpToPixelsInt(context),
            allValue.dpToPixelsInt(context),
            allValue.dpToPixelsInt(context),
            allValue.dpToPixelsInt(context)
        )
    } else {
        val startPx = left.value.takeIf { hasLeft() }?.dpToPixelsInt(context) ?: 0
        val endPx = right.value.takeIf { hasRight() }?.dpToPixelsInt(context) ?: 0
        val topPx = top.value.takeIf { hasTop() }?.dpToPixelsInt(context) ?: 0
        val bottomPx = bottom.value.takeIf { hasBottom() }?.dpToPixelsInt(context) ?: 0
        UIPadding(startPx, topPx, endPx, bottomPx)
    }
}

/**
 * Relative padding keeps start and end correct under RTL. A null insets value leaves the current
 * padding as it is.
 */
fun View.applyPadding(insets: UIPadding?) {
    if (insets != null) {
        setPaddingRelative(
            insets.start,
            insets.top,
            insets.end,
            insets.bottom
        )
    }
}

/**
 * All three expanding detent states stretch the height. Under a ConstraintLayout parent they use
 * MATCH_CONSTRAINT (0), which fills between constraints; other parents use MATCH_PARENT. Any other
 * state wraps. The view's current params object is changed in place and returned.
 */
fun View.applyDetentHeight(screenPresentation: ZPScreenConfiguration.ZPDetentState): ViewGroup.LayoutParams {
    val height = when (screenPresentation) {
        ZPScreenConfiguration.ZPDetentState.full -> {
            if (parent is ConstraintLayout) ConstraintLayout.LayoutParams.MATCH_CONSTRAINT else ViewGroup.LayoutParams.MATCH_PARENT
        }

        ZPScreenConfiguration.ZPDetentState.halfExpandable -> {
            if (parent is ConstraintLayout) ConstraintLayout.LayoutParams.MATCH_CONSTRAINT else ViewGroup.LayoutParams.MATCH_PARENT
        }

        ZPScreenConfiguration.ZPDetentState.autoExpandable -> {
            if (parent is ConstraintLayout) ConstraintLayout.LayoutParams.MATCH_CONSTRAINT else ViewGroup.LayoutParams.MATCH_PARENT
        }

        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }

    return layoutParams.apply {
        this.height = height
    }
}

/**
 * As in toInsets, a set "all" value wins. Here the side fields are read with no presence checks,
 * so a side that is not set contributes its default value.
 */
fun View.applyListInset(inset: ZPListInset) {
    val all = if (inset.hasAll()) inset.all.value else null
    val padding = if (all != null) {
        UIPadding(
            all.dpToPixelsInt(context),
            all.dpToPixelsInt(context),
            all.dpToPixelsInt(context),
            all.dpToPixelsInt(context)
        )
    } else {
        UIPadding(
            inset.left.dpToPixelsInt(context),
            inset.top.dpToPixelsInt(context),
            inset.right.dpToPixelsInt(context),
            inset.bottom.dpToPixelsInt(context)
        )
    }

    applyPadding(padding)
}

/**
 * Unlike createLayoutParams, this also applies the insets as view padding. Static sizes include
 * those insets, so the content area keeps the declared size. Example: width 100dp with left and
 * right padding of 8dp on a 2x display gives 200 + 16 + 16 = 232px. A null parent yields
 * LinearLayout params.
 */
fun View.applyLayoutParams(
    itemSizeAttribute: ZPSizeAttribute,
    parent: ViewGroup? = null
): ViewGroup.MarginLayoutParams {
    applyMinWidth(itemSizeAttribute)
    val insets = itemSizeAttribute.padding?.toInsets(context)
    val sizeDim = resolveSize(context, itemSizeAttribute, insets)

    applyPadding(insets)

    return createLayoutParamsFor(itemSizeAttribute, parent, sizeDim)
}

/**
 * Writes width straight into the existing params with no insets added and no weight. wrapContent
 * and unknown types become WRAP_CONTENT. Height and minimum sizes follow.
 */
fun ViewGroup.applySize(itemSizeAttribute: ZPSizeAttribute) {
    val layoutWidth = when (itemSizeAttribute.width?.valueType) {
        ZPSizeValueType.stretchToParent -> ViewGroup.LayoutParams.MATCH_PARENT
        ZPSizeValueType.staticValue -> itemSizeAttribute.width.value.dpToPixelsInt(context)
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }
    layoutParams.width = layoutWidth
    applyHeight(itemSizeAttribute)
    applyMinWidth(itemSizeAttribute)
}

/**
 * Same mapping as width in applySize; the params object is changed in place and returned.
 */
fun View.applyHeight(itemSizeAttribute: ZPSizeAttribute): ViewGroup.LayoutParams {
    val height = when (itemSizeAttribute.height?.valueType) {
        ZPSizeValueType.stretchToParent -> {
            ViewGroup.LayoutParams.MATCH_PARENT
        }

        ZPSizeValueType.staticValue -> {
            itemSizeAttribute.height.value.dpToPixelsInt(context)
        }

        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }

    return layoutParams.apply {
        this.height = height
    }
}

fun View.applyMinHeight(itemSizeAttribute: ZPSizeAttribute) {
    context.resolveMinHeight(itemSizeAttribute)?.let { setMinimumHeight(it) }
}

/**
 * Returns null when the attribute or its minHeight is absent or the type is unknown. A static
 * value is converted with dpToPixels and then truncated by toInt.
 */
fun Context.resolveMinHeight(attribute: ZPSizeAttribute?): Int? {
    val height = attribute?.minHeight ?: return null

    return when (height.valueType) {
        ZPSizeValueType.stretchToParent -> ViewGroup.LayoutParams.MATCH_PARENT
        ZPSizeValueType.wrapContent -> ViewGroup.LayoutParams.WRAP_CONTENT
        ZPSizeValueType.staticValue -> height.value.dpToPixels(this).toInt()
        else -> null
    }
}

/**
 * Same mapping as applySize's width, but returned instead of applied, and without insets.
 */
fun ZPSizeAttribute.resolveWidthPx(context: Context): Int {
    return when (width.valueType) {
        ZPSizeValueType.stretchToParent -> ViewGroup.LayoutParams.MATCH_PARENT
        ZPSizeValueType.staticValue -> width.value.dpToPixelsInt(context)
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

/**
 * Depth-first, pre-order search: the receiver is checked before its children, and children are
 * checked in list order. It returns the first match, or null if no item in the tree matches.
 * Recursion depth equals the depth of the tree.
 */
fun ZPItem.findItemByType(itemType: ZPItemType): ZPItem? {
    if (this.itemType == itemType) {
        return this
    }
    itemsList.forEach {
        val item = it.findItemByType(itemType)
        if (item != null && item.itemType == itemType) {
            return item
        }
    }
    return null
}

fun View.applyLocaleDirection(locale: Locale) {
    val layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)

    // getLayoutDirectionFromLocale yields LTR or RTL, so in practice the other branches fall to
    // LTR or map RTL to RTL text.
    val toolbarDirection = when (layoutDirection) {
        View.LAYOUT_DIRECTION_RTL -> View.TEXT_DIRECTION_RTL
        View.LAYOUT_DIRECTION_INHERIT -> View.TEXT_DIRECTION_INHERIT
        View.LAYOUT_DIRECTION_LOCALE -> View.TEXT_DIRECTION_LOCALE
        else -> View.TEXT_DIRECTION_LTR
    }

    setLayoutDirection(layoutDirection)
    setTextDirection(toolbarDirection)
}

/**
 * The callback can fire twice. A wrapContent width with a positive value acts as a cap, and a
 * positive static maxWidth is applied after it, so it wins. Example: width wrapContent 120 and
 * maxWidth 200 give the last call px(200) plus the horizontal insets. Zero or negative values are
 * skipped.
 */
fun View.applyMaxWidth(
    itemSizeAttribute: ZPSizeAttribute,
    setMaxWidth: (Int) -> Unit
) {
    val insets = itemSizeAttribute.padding?.toInsets(context)
    val width = itemSizeAttribute.width
    if (width != null && width.valueType == ZPSizeValueType.wrapContent && width.value > 0) {
        setMaxWidth.invoke(width.value.dpToPixelsInt(context) + horizontalInset(insets))
    }
    val maxWidth = itemSizeAttribute.maxWidth
    if (maxWidth != null && maxWidth.valueType == ZPSizeValueType.staticValue && maxWidth.value > 0) {
        setMaxWidth.invoke(maxWidth.value.dpToPixelsInt(context) + horizontalInset(insets))
    }
}

/**
 * Priorities are set per child index in itemsList order. The comparison is case-sensitive, and
 * anything other than "High", "Medium" or "Low" (including empty) is passed as false with priority
 * 0.
 */
fun CustomItemView.applyHuggingPriorities(zpItem: ZPItem) {
    zpItem.itemsList.forEachIndexed { index, item ->
        val huggingPriority = item.itemSizeAttribute.huggingPriority
        when {
            huggingPriority == "High" -> {
                setHuggingPriority(index, true, 3)
            }

            huggingPriority == "Medium" -> {
                setHuggingPriority(index, true, 2)
            }

            huggingPriority == "Low" -> {
                setHuggingPriority(index, true, 1)
            }

            else -> {
                setHuggingPriority(index, false, 0)
            }
        }
    }
}

/**
 * Only a static minWidth is applied. The call then also applies minimum height, so callers get
 * both from this one call.
 */
fun View.applyMinWidth(attribute: ZPSizeAttribute) {
    attribute.minWidth.takeIf { it.valueType == ZPSizeValueType.staticValue }?.let {
        setMinimumWidth(it.value.dpToPixelsInt(context))
    }
    applyMinHeight(attribute)
}

/**
 * Pattern names are looked up in the app data's animationPatterns map; unknown names and
 * animations whose type is not requested are dropped. Pattern-derived animations come first,
 * followed by inline ones, and duplicates are kept. An empty vararg yields an empty list.
 */
fun ZPSegment.ZPSegmentAnimation.filterAnimations(
    appDataProvider: PlatformAppProvider,
    vararg animations: ZPAnimationType
): List<ZPAnimation> {
    val animationList = mutableListOf<ZPAnimation>()

    animationPatternsList.mapNotNull { pattern ->
        appDataProvider.appData.animationPatterns
            ?.get(pattern)?.animation?.takeIf { it.animationType in animations }
    }.let { list ->
        animationList.addAll(list)
    }

    animationsList.mapNotNull {
        it.takeIf { it.animationType in animations }
    }.let {
        animationList.addAll(it)
    }

    return animationList
}

// Returns width, height and an optional weight for stretched dimensions with a non-zero value.
fun resolveSize(
    context: Context,
    attribute: ZPSizeAttribute,
    insets: UIPadding?
): Triple<Int, Int, Float?> {
    // Each dimension wraps when its attribute is absent.
    var width = ViewGroup.LayoutParams.WRAP_CONTENT
    var height = ViewGroup.LayoutParams.WRAP_CONTENT

    // A single weight is shared by both axes, so when both are stretched with non-zero values, the
    // height's value overwrites the width's.
    var weight: Float? = null

    attribute.width?.let {
        when (it.valueType) {
            ZPSizeValueType.stretchToParent -> {
                // A non-zero stretch value means weighted sizing: a size of 0 plus a weight, for
                // example value 1 gives width 0 and weight 1f. A zero value means plain
                // MATCH_PARENT.
                it.value.nonZeroOrNull()?.let { value ->
                    width = 0
                    weight = value
                } ?: run {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

            ZPSizeValueType.staticValue -> {
                // Start and end insets are added so padding does not eat into the declared width.
                width = it.value.dpToPixelsInt(context) + horizontalInset(insets)
            }

            else -> {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    attribute.height?.let {
        when (it.valueType) {
            ZPSizeValueType.stretchToParent -> {
                it.value.nonZeroOrNull()?.let { value ->
                    height = 0
                    weight = value
                } ?: run {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

            ZPSizeValueType.staticValue -> {
                // Top and bottom insets are added, mirroring the width case.
                height =
                    it.value.dpToPixelsInt(context) + ((insets?.top ?: 0) + (insets?.bottom ?: 0))
            }

            else -> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    return Triple(width, height, weight)
}

/**
 * No insets are passed, so static sizes are exactly the declared dp and padding is not accounted
 * for; the weight defaults to 0.
 */
fun View.createLinearLayoutParams(itemSizeAttribute: ZPSizeAttribute): LinearLayout.LayoutParams {
    val sizeDim = resolveSize(context, itemSizeAttribute, null)
    applyMinWidth(itemSizeAttribute)

    return LinearLayout.LayoutParams(
        sizeDim.first, sizeDim.second, sizeDim.third ?: 0.0f
    )
}

/**
 * Cloning keeps the layout's existing constraints, and only the given child's edges are connected
 * to the parent's edges. Connecting both opposite edges centres the view along that axis. A null
 * or unlisted position adds nothing, but the cloned set is still applied.
 */
fun ConstraintLayout.applyConstraints(id: Int, position: ZPZStackPosition?) {
    ConstraintSet().apply {
        clone(this@applyConstraints)

        when (position) {
            ZPZStackPosition.center -> {
                connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }

            ZPZStackPosition.topCenter -> {
                connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }

            ZPZStackPosition.topLeft,
            ZPZStackPosition.UNRECOGNIZED,
            ZPZStackPosition.none -> {
                connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }

            ZPZStackPosition.topRight -> {
                connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }

            ZPZStackPosition.bottomLeft -> {
                connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }

            ZPZStackPosition.bottomRight -> {
                connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }

            ZPZStackPosition.bottomCenter -> {
                connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }

            ZPZStackPosition.leftCenter -> {
                connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }

            ZPZStackPosition.rightCenter -> {
                connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }

            else -> {}
        }
    }.applyTo(this@applyConstraints)
}

// Converts a percentage of the screen size to pixels, reduced by the remaining share of superSize.
fun percentToPixels(percent: Float, forHeight: Boolean, superSize: Int, context: Activity?): Float {
    val metrics = DisplayMetrics()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        context?.display?.getRealMetrics(metrics)
    } else {
        context?.windowManager?.defaultDisplay?.getRealMetrics(metrics)
    }
    val screenHeight = metrics.heightPixels
    val screenWidth = metrics.widthPixels
    var pixels: Float
    if (forHeight) {
        pixels = screenHeight * percent / 100f
    } else {
        pixels = screenWidth * percent / 100f
    }
    // Example: percent 50, screen width 1080 and superSize 200 give 540 - 0.5 * 200 = 440.
    pixels -= (100f - percent) / 100f * superSize
    return pixels
}

/**
 * The value type picks the unit. stretchToParent is a screen-width percentage offset, minus the
 * view's x position in the window. wrapContent is a percentage of superSize, for example 25 with
 * superSize 400 gives 100. staticValue is dp, or 0 without an activity. Other types leave 0, and
 * both values are measured along the width.
 */
fun resolveStartEnd(
    view: View,
    activity: Activity?,
    superSize: Int,
    start: ZPSize,
    end: ZPSize
): Pair<Float, Float> {

    var x = 0f
    var y = 0f

    when (start.valueType) {
        ZPSizeValueType.stretchToParent -> {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            x = percentToPixels(start.value, false, superSize, activity) - location[0]
        }
        ZPSizeValueType.wrapContent -> x = start.value / 100f * superSize
        ZPSizeValueType.staticValue -> x = if (activity != null) start.value.dpToPixels(activity) else 0f
        else -> {}
    }

    when (end.valueType) {
        ZPSizeValueType.stretchToParent -> {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            y = percentToPixels(end.value, false, superSize, activity) - location[0]
        }
        ZPSizeValueType.wrapContent -> y = end.value / 100f * superSize
        ZPSizeValueType.staticValue -> y = if (activity != null) end.value.dpToPixels(activity) else 0f
        else -> {}
    }

    return x to y
}
