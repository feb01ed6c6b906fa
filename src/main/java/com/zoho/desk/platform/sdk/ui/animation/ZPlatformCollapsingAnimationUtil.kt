package com.zoho.desk.platform.sdk.ui.animation

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationType
import com.zoho.desk.platform.sdk.provider.PlatformAppProvider
import com.zoho.desk.platform.sdk.ui.classic.resolveStartEnd
import com.zoho.desk.platform.sdk.ui.util.GlobalLayoutHelper
import com.zoho.desk.platform.sdk.ui.util.anyMatch
import com.zoho.desk.platform.sdk.ui.util.findAppBarLayout
import com.zoho.desk.platform.sdk.ui.util.runOnMainCoroutineScope
import com.zoho.desk.platform.sdk.util.setLocale
import com.zoho.desk.platform.sdk.view.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The function `setupCollapsingBehaviour` sets up the collapsing behavior for animation in a
 * ViewGroup
 * 
 * @param container The container is the ViewGroup that contains the expanded and collapsed views.
 * @param viewBehaviour The viewBehaviour parameter is an instance of the
 * ZPlatformCollapsingBehaviour class. It is used to define the behavior of the collapsing animation.
 * @param collapsedView The `collapsedView` parameter is the View that represents the collapsed state
 * of the UI element.
 * @param expandedView The `expandedView` parameter is the View that represents the expanded state
 * of the UI element. It is hidden once the app bar offset changes.
 * @param anchorView The anchorView parameter is the View whose CoordinatorLayout layout params
 * receive [viewBehaviour] when they have no behavior yet.
 * @param appDataProvider The `appDataProvider` parameter is passed to `setLocale` together with the
 * expanded, collapsed and anchor views.
 * @return A function that removes the offset listener and the global layout observers.
 */
internal fun setupCollapsingBehaviour(
    container: ViewGroup,
    viewBehaviour: ZPlatformCollapsingBehaviour,
    collapsedView: View,
    expandedView: View,
    anchorView: View,
    appDataProvider: PlatformAppProvider,
): () -> Unit {
    // The app bar is looked up once here, and again in the returned cleanup, so the listener is
    // removed only if the container still holds an app bar then. With no app bar, no offset
    // listener is added.
    val appBarLayout = container.findAppBarLayout()
    val offsetChangedListener = appBarLayout?.addOffsetChangedListener(viewBehaviour, expandedView)

    // Measures with an unspecified size so that measuredHeight has a value before the first
    // layout. collapsedHeight is read from measuredHeight below.
    collapsedView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    // The view's own ColorDrawable wins, then the configured collapsedBackground, then 0, which is
    // fully transparent.
    viewBehaviour.collapsedBackgroundColor = (collapsedView.background as? ColorDrawable)?.color ?: viewBehaviour.collapsedBackground?.color?.defaultColor ?: 0

    // Text colour, line count and size are captured only for TextViews; for other views these
    // fields keep their previous values.
    if (collapsedView is TextView) {
        viewBehaviour.collapsedTextColor = collapsedView.currentTextColor
        viewBehaviour.collapsedMaxLines = collapsedView.maxLines
        viewBehaviour.collapsedTextSize = collapsedView.textSize
    }
    viewBehaviour.expandedBackgroundColor = (expandedView.background as? ColorDrawable)?.color ?: viewBehaviour.expandedBackground?.color?.defaultColor ?: 0

    if (expandedView is TextView) {
        viewBehaviour.expandedTextColor = expandedView.currentTextColor
        viewBehaviour.expandedMaxLines = expandedView.maxLines
        viewBehaviour.expandedTextSize = expandedView.textSize
    }

    // Runs on every global layout pass while attached, so window positions stay current after
    // relayouts until the returned cleanup runs.
    val collapsedViewLayoutRemover = GlobalLayoutHelper.observeGlobalLayout(collapsedView.viewTreeObserver) {
        viewBehaviour.offsetX = IntArray(2).apply {
            container.getLocationInWindow(this)
        }[0].toFloat()
        viewBehaviour.offsetY = IntArray(2).apply {
            container.getLocationInWindow(this)
        }[1].toFloat()
        collapsedView.getLocationInWindow(viewBehaviour.collapsedPosition)
        viewBehaviour.collapsedHeight = collapsedView.measuredHeight
        viewBehaviour.collapsedWidth = collapsedView.width
        viewBehaviour.collapsedPadding.start = collapsedView.paddingStart
        viewBehaviour.collapsedPadding.top = collapsedView.paddingTop
        viewBehaviour.collapsedPadding.end = collapsedView.paddingEnd
        viewBehaviour.collapsedPadding.bottom = collapsedView.paddingBottom

        // Positions must all be captured before the expanded position is applied.
        viewBehaviour.applyExpandedPosition()
    }

    val expandedViewLayoutRemover = GlobalLayoutHelper.observeGlobalLayout(expandedView.viewTreeObserver) {
        expandedView.getLocationInWindow(viewBehaviour.expandedPosition)
        if (expandedView is TextView) {
            viewBehaviour.expandedWidth = expandedView.width
            viewBehaviour.expandedHeight = expandedView.height
        } else {
            // For non-text views these are layout params, so they may be the MATCH_PARENT or
            // WRAP_CONTENT constants rather than pixel sizes.
            viewBehaviour.expandedHeight = expandedView.layoutParams.height
            viewBehaviour.expandedWidth = expandedView.layoutParams.width
        }
        viewBehaviour.expandedPadding.start = expandedView.paddingStart
        viewBehaviour.expandedPadding.top = expandedView.paddingTop
        viewBehaviour.expandedPadding.end = expandedView.paddingEnd
        viewBehaviour.expandedPadding.bottom = expandedView.paddingBottom
        // Runs after the expanded measurements above, which it depends on.
        viewBehaviour.applyCollapsedPosition()
    }

    (anchorView.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
        // A behaviour already set on the anchor is kept; viewBehaviour is installed only when none
        // exists.
        if (it.behavior == null) {
            it.behavior = viewBehaviour
        }
    }

    // This listener isn't part of the returned cleanup. It removes itself after the first layout
    // in which the scroll range is positive.
    container.findAppBarLayout()?.let { appLayout ->
        val viewTreeObserver = appLayout.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (appLayout.totalScrollRange > 0) {
                    // Since bottom equals top plus height, this is nonzero exactly when top is not
                    // 0. For example, top 56 and height 200 give bottom 256, so 200 - 256 = -56.
                    if (appLayout.height - appLayout.bottom != 0) {
                        viewBehaviour.isAppBarOffset = true
                    }
                    viewBehaviour.appBarTop = appLayout.top
                    (if (viewTreeObserver.isAlive) viewTreeObserver else null)?.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
    // Runs after all listeners are attached, whatever the app bar lookup returned.
    setLocale(appDataProvider, expandedView, collapsedView, anchorView)
    return {
        container.findAppBarLayout()?.removeOnOffsetChangedListener(offsetChangedListener)
        collapsedViewLayoutRemover()
        expandedViewLayoutRemover()
    }
}

/**
 * The function adds an offset changed listener to an AppBarLayout and calls the
 * onAppBarOffsetChanged function when the offset changes.
 * 
 * @param viewBehaviour The viewBehaviour parameter is an instance of the
 * ZPlatformCollapsingBehaviour class. It is responsible for handling the collapsing behavior of the
 * app bar.
 * @param expandedView The `expandedView` parameter is the View that represents the expanded state of
 * the app bar.
 * @return The function returns an OnOffsetChangedListener.
 */
internal fun AppBarLayout.addOffsetChangedListener(
    viewBehaviour: ZPlatformCollapsingBehaviour,
    expandedView: View
): AppBarLayout.OnOffsetChangedListener {
    // The listener is returned so that the caller can pass the same instance to
    // removeOnOffsetChangedListener.
    return AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
        onAppBarOffsetChanged(viewBehaviour, expandedView, appBarLayout, offset)
    }.also {
        addOnOffsetChangedListener(it)
    }
}

/**
 * The function `onAppBarOffsetChanged` handles changes in the app bar offset and triggers animations
 * accordingly.
 * 
 * @param viewBehaviour The viewBehaviour parameter is an instance of the ZPlatformCollapsingBehaviour
 * class. Its coroutine scope runs the collapse animation.
 * @param expandedView The `expandedView` parameter represents the view that is made invisible when
 * the offset changes.
 * @param appBarLayout The `appBarLayout` parameter is the app bar layout whose offset changed.
 * @param offset The `offset` parameter represents the vertical offset of the AppBarLayout.
 */
private fun onAppBarOffsetChanged(
    viewBehaviour: ZPlatformCollapsingBehaviour,
    expandedView: View,
    appBarLayout: AppBarLayout,
    offset: Int
) {
    // The full range is passed with the raw offset, so collapseAnimation gets both ends of the
    // scroll.
    val deltaY = appBarLayout.totalScrollRange
    // Every offset change launches a new coroutine in the behaviour's scope.
    viewBehaviour.scope.launch(Dispatchers.Main) {
        viewBehaviour.collapseAnimation(deltaY, offset)
    }
    // Hidden on the first offset change. This function never makes it visible again.
    if (expandedView.visibility != View.INVISIBLE) {
        expandedView.visibility = View.INVISIBLE
    }
}

/**
 * The function `setFadeAndTranslationAnimation` sets up a fade and translation animation for the
 * receiver view, driven by the offset of the app bar layout.
 * 
 * @param animationList The `animationList` parameter is a list of `ZPAnimation` objects. It is
 * checked for fade-in and fade-out animations, and its first translate animation supplies the
 * translation values.
 * @param activity The `activity` parameter is used to resolve the translation start and end values.
 * @param container The `container` parameter is a ViewGroup in which the app bar layout is looked up.
 * It is also passed to `setLocale`.
 * @param appDataProvider The `appDataProvider` parameter is passed to `setLocale` together with the
 * container.
 * @return A function that removes the offset listener, or `EmptyAction` when there is no translate
 * animation.
 */
internal fun View.setFadeAndTranslationAnimation(
    animationList: List<ZPAnimation>,
    activity: Activity?,
    container: ViewGroup?,
    appDataProvider: PlatformAppProvider
): () -> Unit {
    val isFadeIn = animationList.anyMatch(FadeInPredicate)
    val isFadeOut = animationList.anyMatch(FadeOutPredicate)
    // Four shared vars. The layout listener writes them, and the offset listener reads their
    // latest values. Until the first layout they stay 0, so early offsets don't translate.
    var (translationXStart, translationXEnd, translationYStart, translationYEnd) = arrayOf(
        0.0f,
        0.0f,
        0.0f,
        0.0f
    )

    val translationAnimation =
        animationList.firstOrNull { it.animationType == ZPAnimationType.translate }
    setLocale(appDataProvider, container)
    // Without a translate animation nothing is attached, so fade entries alone have no effect
    // here.
    return if (translationAnimation != null) {
        val viewTreeObserver = this.viewTreeObserver
        // The listener keeps recomputing on every layout until both measured sizes are nonzero.
        var layoutMeasured = false
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val x = measuredWidth
                    val dx0 =
                        translationAnimation.configuration.translationValue.startX
                    val dx1 = translationAnimation.configuration.translationValue.endX
                    resolveStartEnd(this@setFadeAndTranslationAnimation, activity, x, dx0, dx1).let {
                        it.first.apply {
                            translationXStart = this
                        }
                        it.second.apply {
                            translationXEnd = this
                        }
                    }

                    val y = measuredHeight
                    val dy0 =
                        translationAnimation.configuration.translationValue.startY
                    val dy1 = translationAnimation.configuration.translationValue.endY
                    resolveStartEnd(this@setFadeAndTranslationAnimation, activity, y, dy0, dy1).let {
                        it.first.apply {
                            translationYStart = this
                        }
                        it.second.apply {
                            translationYEnd = this
                        }
                    }
                    layoutMeasured = measuredWidth != 0 && measuredHeight != 0
                    if (layoutMeasured && viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        viewTreeObserver.addOnGlobalLayoutListener(
            globalLayoutListener
        )
        // This captures the clickable state at setup. Clickability is only ever restored on views
        // that started clickable.
        val isClickable = this.isClickable
        val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { barLayout: AppBarLayout, offset: Int ->
            applyFadeAndTranslation(
                isFadeIn,
                isFadeOut,
                this,
                isClickable,
                translationXStart,
                translationXEnd,
                translationYStart,
                translationYEnd,
                barLayout,
                offset
            )
        }
        // This looks the bar up by id rather than with findAppBarLayout. With a null container or
        // no match, only the layout listener is attached and the remover does nothing.
        val appBarLayout = container?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)
        appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener)
        val removeOffsetListener: () -> Unit = {
            appBarLayout?.removeOnOffsetChangedListener(appBarOffsetListener)
        }
        removeOffsetListener
    } else {
        EmptyAction
    }
}

/**
 * The `applyFadeAndTranslation` function applies a fade and translation animation to the
 * [anchorView] based on the amount of scroll in the [appBarLayout].
 *
 * Here is a breakdown of the parameters and their meanings:
 * - isFadeIn: A boolean flag indicating whether the animation should fade in.
 * - isFadeOut: A boolean flag indicating whether the animation should fade out.
 * - anchorView: The view that will be animated.
 * - isClickable: A boolean flag indicating whether the [anchorView] may be made clickable again.
 * - translationXStart: The initial x translation of the [anchorView].
 * - translationXEnd: The final x translation of the [anchorView].
 * - translationYStart: The initial y translation of the [anchorView].
 * - translationYEnd: The final y translation of the [anchorView].
 * - appBarLayout: The app bar layout view.
 * - offset: The vertical offset of the [appBarLayout].
 *
 * The function works as follows:
 * 1. Calculate the fraction of scroll as one minus the sum of the total scroll range and [offset],
 *    divided by the total scroll range of the [appBarLayout].
 * 2. Calculate the alpha value based on the [isFadeIn] and [isFadeOut] flags and the fraction of
 *    scroll.
 * 3. Use the [runOnMainCoroutineScope] function to execute the animation:
 *     - If any fade is requested, set the [anchorView]'s alpha from the calculated alpha value.
 *     - If either x translation value is not 0, set the translationX property based on the
 *       fraction of scroll.
 *     - If either y translation value is not 0, set the translationY property based on the
 *       fraction of scroll, truncated to two decimals.
 * 4. If the alpha value is 0 and the [anchorView] is clickable, make it not clickable.
 * 5. If the alpha value is greater than 0, the [isClickable] flag is true and the [anchorView] is
 *    not clickable, make it clickable again.
 */
private fun applyFadeAndTranslation(
    isFadeIn: Boolean,
    isFadeOut: Boolean,
    anchorView: View,
    isClickable: Boolean,
    translationXStart: Float,
    translationXEnd: Float,
    translationYStart: Float,
    translationYEnd: Float,
    appBarLayout: AppBarLayout,
    offset: Int
) {
    // Gives 0 when fully expanded (offset 0) and 1 when fully collapsed (offset -range). For
    // example, range 200 and offset -50 give 1 - 150/200 = 0.25.
    // With no scroll range the bar can only be expanded, so the fraction stays 0.
    val scrollRange = appBarLayout.totalScrollRange
    val fraction = if (scrollRange == 0) 0f else 1 - (scrollRange + offset) / scrollRange.toFloat()
    val startAlpha = if (isFadeIn) 0 else 100
    val endAlpha = if (isFadeOut) 0 else 100
    val deltaAlpha = (startAlpha - endAlpha) / 100f
    // Fade-in uses a 0..100 scale: alpha = 100 - 100 * fraction, so fraction 0.25 gives 75.
    // Fade-out uses 0..1: alpha = fraction. With both set, alpha is always 0.
    val activationFactor = if (endAlpha == 100) endAlpha else 1
    val alpha = (endAlpha + activationFactor * fraction * deltaAlpha)
    runOnMainCoroutineScope {
        if (endAlpha != 100 || startAlpha != 100) {
            // Converts back to 0..1. 75 becomes 0.75, and a fade-out alpha is multiplied by 100
            // first, so 0.25 stays 0.25.
            anchorView.alpha =
                (alpha / 100f * (if (endAlpha == 0) 100f else 1f))
        }
        if (translationXStart != 0f || translationXEnd != 0f) {
            // Linear from start at fraction 0 to end at fraction 1.
            anchorView.translationX = (fraction * (translationXEnd - translationXStart) + translationXStart)
        }
        if (translationYStart != 0f || translationYEnd != 0f) {
            // Truncated toward zero to two decimals, so 12.3456 becomes 12.34 and -12.3456 becomes
            // -12.34.
            anchorView.translationY =
                (((fraction * (translationYEnd - translationYStart) + translationYStart)) * 100).toInt() / 100f
        }
    }
    // A fully faded view stops taking clicks. This is checked against the unscaled alpha, which is
    // 0 in the same cases.
    if (alpha == 0f && anchorView.isClickable) {
        anchorView.isClickable = false
    }
    if (alpha > 0f && isClickable && !anchorView.isClickable) {
        anchorView.isClickable = true
    }
}
