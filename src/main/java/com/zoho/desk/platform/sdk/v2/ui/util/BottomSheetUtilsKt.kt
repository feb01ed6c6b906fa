/*
 * Keeps per-fragment bottom sheet bookkeeping in file-level maps keyed by fragment instance, and
 * turns each sheet state into changes to the fragment's header, top navigation and outside-touch
 * views. BottomSheetStateCallback feeds states into applyBottomSheetState and setTargetState,
 * while restoreSheetState replays a state saved in the fragment's view state. Map entries stay
 * until they are removed, together with the fragment instances they key.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment

/**
 * Shared by all screens; written by setTargetState and by the targetState setter.
 */
internal val targetStates = mutableMapOf<ZPlatformScreenFragment, Int>()

private val initialStates = mutableMapOf<ZPlatformScreenFragment, Int>()

/**
 * States not matched below, such as settling or half-expanded, change no views.
 */
internal fun applyBottomSheetState(fragment: ZPlatformScreenFragment, state: Int) {
    when (state) {
        BottomSheetBehavior.STATE_DRAGGING -> {
            fragment.headerWrapper?.visibility = View.VISIBLE
        }
        BottomSheetBehavior.STATE_EXPANDED -> {
            fragment.headerWrapper?.apply {
                alpha = 0f
                visibility = View.GONE
            }
            fragment.topNavigationWrapper?.alpha = 1f
        }
        BottomSheetBehavior.STATE_COLLAPSED -> {
            fragment.headerWrapper?.apply {
                alpha = 1f
                visibility = View.VISIBLE
            }
            fragment.topNavigationWrapper?.alpha = 0f
        }
    }

    when (state) {
        BottomSheetBehavior.STATE_DRAGGING -> {
            // Dragging hides the keyboard opened inside the sheet and makes the header visible so
            // onSlide's alpha changes show.
            fragment.bottomSheetContainer?.hideKeyboard(false)
            fragment.headerWrapper?.visibility = View.VISIBLE
        }
        BottomSheetBehavior.STATE_EXPANDED -> {
            fragment.outsideTouchWrapper?.alpha = 1F
            fragment.headerWrapper?.apply {
                alpha = 0f
                visibility = View.GONE
            }

            fragment.topNavigationWrapper?.alpha = 1f
        }
        BottomSheetBehavior.STATE_COLLAPSED -> {
            // For the expandable detents the overlay stays opaque when collapsed, matching
            // onSlide's 1 + offset at offset 0.
            if (fragment.screenInfo.zpScreen.configuration.detentState == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.autoExpandable ||
                fragment.screenInfo.zpScreen.configuration.detentState == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.halfExpandable
            ) {
                fragment.outsideTouchWrapper?.alpha = 1F
            }
            fragment.headerWrapper?.apply {
                alpha = 1f
                visibility = View.VISIBLE
            }
            fragment.topNavigationWrapper?.alpha = 0f
            // auto and full sheets do not rest collapsed: reaching that state asks the behavior to
            // hide the sheet.
            val isAutoSheet = fragment.screenInfo.zpScreen.configuration.detentState == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.auto
                    || fragment.screenInfo.zpScreen.configuration.detentState == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.full
            if (isAutoSheet) {
                fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
        BottomSheetBehavior.STATE_HIDDEN -> {
            // A hidden sheet closes the screen by dispatching a back press to the activity.
            fragment.requireActivity().onBackPressed()
        }
    }
}

/** Re-applies the bottom sheet state saved in the view state, if there is one. */
internal fun ZPlatformScreenFragment.restoreSheetState(): Int? =
    viewState?.getInt("Z_PLATFORM_BOTTOM_SHEET_STATE", -1)?.takeIf { it > 0 }?.also {
        // getInt defaults to -1 and takeIf keeps only positive values, so a missing key returns
        // null and applies nothing.
        applyBottomSheetState(this, it)
    }

/**
 * Falls back to STATE_COLLAPSED for a fragment with no recorded target.
 */
internal var ZPlatformScreenFragment.targetState: Int get() = targetStates[this] ?: BottomSheetBehavior.STATE_COLLAPSED
    /**
     * The JVM name keeps this setter from clashing with the setTargetState extension, which has
     * the same JVM signature.
     */
    @JvmName("assignTargetState") set(value) { targetStates[this] = value }
/**
 * Yields 0 for a fragment with no entry.
 */
internal val ZPlatformScreenFragment.initialState: Int get() = initialStates[this] ?: 0

internal fun ZPlatformScreenFragment.setTargetState(state: Int) {
    targetStates[this] = state
}

/**
 * Peek height measured for each bottom sheet screen (-1 when the content is too tall to peek).
 * The screen removes its entry in onDestroy.
 */
internal val calculatedHeights = mutableMapOf<ZPlatformScreenFragment, Int>()

/** The measured peek height of this screen, or PEEK_HEIGHT_AUTO until one is measured. */
internal val ZPlatformScreenFragment.bottomSheetPeekHeight: Int
    get() = calculatedHeights[this] ?: BottomSheetBehavior.PEEK_HEIGHT_AUTO
