/*
 * Animates one view between an expanded and a collapsed look as a coordinator layout's app bar
 * scrolls. The first child passed to onDependentViewChanged becomes dependentView, and every
 * positioning or styling call leaves the view alone until then. The expanded and collapsed fields
 * must be filled before applyStyle places the view and sets its background. collapseAnimation then
 * turns each scroll offset into a fraction and interpolates position, size, padding, text, tint,
 * background colour and corner radii through lerp, lerpInt and blendColor. state records whether
 * the last fraction reached fully collapsed, and the apply*Position methods read it.
 */
package com.zoho.desk.platform.sdk.ui.animation

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ImageViewCompat
import com.zoho.desk.platform.sdk.ui.classic.UIPadding
import com.zoho.desk.platform.sdk.ui.util.RippleMaskDrawable
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedGradientDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ZPlatformCollapsingBehaviour : CoordinatorLayout.Behavior<View> {

    var expandedScaleType: ImageView.ScaleType? = null
    var collapsedScaleType: ImageView.ScaleType? = null
    var expandedScale = 0f
    var collapsedScale = 0f
    var expandedStartX = 0
    var expandedStartY = 0
    /**
     * Set by the first onDependentViewChanged call and never replaced afterwards.
     */
    var dependentView: View? = null
    /**
     * Subtracted from every x or y written to dependentView, so the view ends up at the target
     * minus this offset.
     */
    var offsetX = 0f
    var offsetY = 0f

    // 0 = expanded, 1 = collapsed
    var state = 1
    /**
     * When true, the next applyCollapsedPosition lowers the collapsed y by collapseOffset and then
     * clears this flag, so the offset is applied once per reset.
     */
    var needsReset = false
    var collapseOffset = 0
    val expandedPadding = UIPadding()
    val collapsedPadding = UIPadding()

    // region Position
    var expandedX = 0
    var collapsedX = 0
    var expandedY = 0
    var collapsedY = 0
    /**
     * Two-element [x, y] arrays that the apply*Position methods copy into expandedX/expandedY and
     * collapsedX/collapsedY.
     */
    val expandedPosition = IntArray(2)
    val collapsedPosition = IntArray(2)

    var expandedMode = 1
    var collapsedMode = 1
    // endregion


    val scope = CoroutineScope(Dispatchers.Main)

    // region size
    var expandedHeight = 0
    var expandedWidth = 0
    var collapsedHeight = 0
    var collapsedWidth = 0
    var collapsedColor = 0
    var expandedColor = 0

    var minHeight = 0
    var maxHeight = 0
    // endregion

    // region style
    var expandedBackgroundColor = 0
    var collapsedBackgroundColor = 0
    var expandedTextColor = 0
    var collapsedTextColor = 0
    var expandedMaxLines = 1
    var collapsedMaxLines = 1
    var expandedTextSize = 0f
    var collapsedTextSize = 0f
    var isAppBarOffset = false
    var appBarTop = 0
    // endregion

    // region corner
    var collapsedBackground: RoundedGradientDrawable? = null
    var expandedBackground: RoundedGradientDrawable? = null
    var collapsedCornerRadius = 0f
    var expandedCornerRadius = 0f
    var collapsedCornerRadii: CornerRadii? = null
    var expandedCornerRadii: CornerRadii? = null
    // endregion

    constructor()

    constructor(context: Context, attributeSet: AttributeSet) : this()

    /**
     * Reads the tint and corner shape of both views once. A tint colour left at 0 matters later,
     * because collapseAnimation tints an ImageView only when at least one colour is non-zero.
     */
    constructor(expandedView: View, collapsedView: View) : this() {
        (collapsedView as? ImageView)?.let { view ->
            ImageViewCompat.getImageTintList(view)?.let { collapsedColor = it.defaultColor }
        }
        (expandedView as? ImageView)?.let { view ->
            ImageViewCompat.getImageTintList(view)?.let { expandedColor = it.defaultColor }
        }

        // The rounded drawable is either the background itself or wrapped inside a ripple mask
        val collapsedDrawable = collapsedView.background as? RoundedGradientDrawable
            ?: (collapsedView.background as? RippleMaskDrawable)?.getWrappedDrawable() as? RoundedGradientDrawable
        collapsedDrawable?.let {
            collapsedCornerRadius = it.cornerRadius
            val radii = CornerRadii.from(it.cornerRadii)
            collapsedCornerRadii = radii
            // A non-zero uniform radius with empty per-corner radii is turned into a CornerRadii
            // built from that radius, so collapseAnimation can interpolate corner by corner.
            if (collapsedCornerRadius != 0f && radii.isEmpty()) {
                collapsedCornerRadii = CornerRadii(collapsedCornerRadius)
            }
        }
        collapsedBackground = collapsedDrawable

        val expandedDrawable = expandedView.background as? RoundedGradientDrawable
            ?: (expandedView.background as? RippleMaskDrawable)?.getWrappedDrawable() as? RoundedGradientDrawable
        expandedDrawable?.let {
            expandedCornerRadius = it.cornerRadius
            val radii = CornerRadii.from(it.cornerRadii)
            expandedCornerRadii = radii
            if (expandedCornerRadius != 0f && radii.isEmpty()) {
                expandedCornerRadii = CornerRadii(expandedCornerRadius)
            }
        }
        expandedBackground = expandedDrawable
    }

    /**
     * Interpolates each ARGB channel separately with lerpInt and truncates toward zero. Fraction 1
     * gives expandedColor and 0 gives collapsedColor; for example, red 200 expanded and 100
     * collapsed at fraction 0.25 gives 100 - (100 - 200) * 0.25 = 125.
     */
    fun blendColor(expandedColor: Int, collapsedColor: Int, fraction: Float): Int {
        val expandedR = Color.red(expandedColor)
        val collapsedR = Color.red(collapsedColor)
        val expandedG = Color.green(expandedColor)
        val collapsedG = Color.green(collapsedColor)
        val expandedB = Color.blue(expandedColor)
        val collapsedB = Color.blue(collapsedColor)
        val expandedA = Color.alpha(expandedColor)
        val collapsedA = Color.alpha(collapsedColor)

        val blendedR = lerpInt(expandedR, collapsedR, fraction).toInt()
        val blendedG = lerpInt(expandedG, collapsedG, fraction).toInt()
        val blendedB = lerpInt(expandedB, collapsedB, fraction).toInt()
        val blendedA = lerpInt(expandedA, collapsedA, fraction).toInt()

        return Color.argb(blendedA, blendedR, blendedG, blendedB)
    }


    /**
     * Copies expandedPosition into expandedX/expandedY and moves the view there, minus
     * offsetX/offsetY, only while state is 0.
     */
    fun applyExpandedPosition() {
        expandedX = expandedPosition[0]
        expandedY = expandedPosition[1]

        if (state == 0) {
            if (dependentView?.x != expandedX.toFloat()) {
                dependentView?.x = expandedX - offsetX
            }

            if (dependentView?.y != expandedY.toFloat()) {
                dependentView?.y = expandedY - offsetY
            }
        }
    }

    fun applyCollapsedPosition() {
        collapsedX = collapsedPosition[0]
        // needsReset takes priority. Otherwise a collapsedY already above zero is kept, so only a
        // zero or negative value is replaced by the raw position.
        if (needsReset) {
            collapsedY = collapsedPosition[1] - collapseOffset
            needsReset = false
        } else if (collapsedY <= 0) {
            collapsedY = collapsedPosition[1]
        }

        if (state == 1) {
            if (dependentView?.x != collapsedX.toFloat()) {
                dependentView?.x = collapsedX - offsetX
            }

            if (dependentView?.y != collapsedY.toFloat()) {
                dependentView?.y = collapsedY - offsetY
            }
        }
    }

    /**
     * Any ViewGroup sibling counts as a dependency, so onDependentViewChanged runs whenever such a
     * view changes.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is ViewGroup
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Only the first child seen is kept, while returning true reports a change to the
        // coordinator every time.
        if (dependentView == null) {
            dependentView = child
        }
        return true
    }

    /**
     * Note the direction: fraction 1 returns start and 0 returns end, matching collapseAnimation
     * where 1 means expanded. With start 100, end 20 and fraction 0.75: 20 - (20 - 100) * 0.75 =
     * 80.
     */
    fun lerp(start: Float, end: Float, fraction: Float): Float {
        return end - (end - start) * fraction
    }

    fun lerpInt(start: Int, end: Int, fraction: Float): Float {
        return lerp(start.toFloat(), end.toFloat(), fraction)
    }

    /**
     * Returns the interpolated value paired with true, or the shared value paired with false when
     * both ends are equal. Two nulls give 0 and false, and a single null end counts as 0.
     */
    fun lerpFloatPair(
        start: Float?,
        end: Float?,
        fraction: Float
    ): Pair<Float, Boolean> {

        if (start == end)
            return Pair(start ?: 0f, false)

        return Pair(
            lerp(
                start ?: 0f,
                end ?: 0f,
                fraction
            ), true
        )
    }

    /**
     * Moves and restyles the dependent view for an app bar [offset] within its scroll [range]:
     * offset 0 shows the expanded style, offset -range the collapsed one, and offsets between
     * blend the two.
     */
    fun collapseAnimation(range: Int, offset: Int) {
        val view = dependentView ?: return
        // 1 while fully expanded, 0 once fully collapsed.
        val fraction = if (range <= 0) 1f else (1f + offset.toFloat() / range).coerceIn(0f, 1f)
        // Any fraction above 0, even a mostly collapsed one, records state 0, so the
        // apply*Position methods treat a partial collapse as expanded.
        state = if (fraction <= 0f) 1 else 0
        view.x = lerpInt(expandedX, collapsedX, fraction) - offsetX
        view.y = lerpInt(expandedY, collapsedY, fraction) - offsetY
        // Width and height change only when both ends are positive; otherwise the current layout
        // value stays.
        view.layoutParams?.let { params ->
            if (expandedWidth > 0 && collapsedWidth > 0) params.width = lerpInt(expandedWidth, collapsedWidth, fraction).toInt()
            if (expandedHeight > 0 && collapsedHeight > 0) params.height = lerpInt(expandedHeight, collapsedHeight, fraction).toInt()
            view.layoutParams = params
        }
        view.setPaddingRelative(
            lerpInt(expandedPadding.start, collapsedPadding.start, fraction).toInt(),
            lerpInt(expandedPadding.top, collapsedPadding.top, fraction).toInt(),
            lerpInt(expandedPadding.end, collapsedPadding.end, fraction).toInt(),
            lerpInt(expandedPadding.bottom, collapsedPadding.bottom, fraction).toInt()
        )
        if (view is TextView) {
            view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, lerp(expandedTextSize, collapsedTextSize, fraction))
            view.setTextColor(blendColor(expandedTextColor, collapsedTextColor, fraction))
            // Lines switch in one step at the midpoint rather than blending.
            view.maxLines = if (fraction > 0.5f) expandedMaxLines else collapsedMaxLines
        }
        // When both tint colours are 0, the existing tint is left untouched.
        if (view is ImageView && (expandedColor != 0 || collapsedColor != 0)) {
            ImageViewCompat.setImageTintList(view, android.content.res.ColorStateList.valueOf(blendColor(expandedColor, collapsedColor, fraction)))
        }
        (view.background as? RoundedGradientDrawable)?.let { background ->
            background.setColor(blendColor(expandedBackgroundColor, collapsedBackgroundColor, fraction))
            // This block runs only when the background is a RoundedGradientDrawable itself, not
            // one wrapped in a ripple mask as the constructor also accepts.
            val expandedRadii = expandedCornerRadii
            val collapsedRadii = collapsedCornerRadii
            // The eight per-corner values are interpolated only when both sides have per-corner
            // radii; otherwise the single uniform radius is interpolated.
            if (expandedRadii != null && collapsedRadii != null) {
                background.cornerRadii = FloatArray(8) { lerp(expandedRadii.radii[it], collapsedRadii.radii[it], fraction) }
            } else {
                background.cornerRadius = lerp(expandedCornerRadius, collapsedCornerRadius, fraction)
            }
        }
    }

    /**
     * Places the view for whichever state is current, then replaces its background with
     * expandedBackground, which may be null. Text views get end ellipsizing, so switching to fewer
     * lines truncates with an ellipsis.
     */
    fun applyStyle() {
        applyExpandedPosition()
        applyCollapsedPosition()
        dependentView?.background = expandedBackground
        if (dependentView is TextView) {
            (dependentView as TextView).ellipsize = TextUtils.TruncateAt.END
        }
    }

}
