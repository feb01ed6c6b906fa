/*
 * Bridges Material bottom sheet callbacks to a screen fragment. While the sheet slides, it
 * cross-fades the header and top navigation and sets the alpha of the outside-touch overlay. On
 * each state change, it records a settled target state, applies the state through
 * applyBottomSheetState, saves resting states into the fragment's view state for
 * restoreSheetState, and reports the state to the view model.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.desk.platform.binder.core.action.ZPScreenActionNotifier
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment

internal class BottomSheetStateCallback(
    private val fragment: ZPlatformScreenFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded). For
        // autoExpandable and halfExpandable sheets the overlay uses 1 + offset, so a collapsed
        // sheet keeps alpha 1 and only moving toward hidden dims it; for example, an offset of
        // -0.5 gives 0.5.
        val outsideAlpha = if (
            fragment.screenInfo.zpScreen.configuration.detentState ==
            ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.autoExpandable ||
            fragment.screenInfo.zpScreen.configuration.detentState ==
            ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.halfExpandable
        ) 1 + slideOffset else slideOffset
        fragment.outsideTouchWrapper?.alpha = outsideAlpha

        // An offset of 0 while the top navigation is fully visible leaves the header and
        // navigation alphas as they are.
        if (slideOffset == 0f && fragment.topNavigationWrapper?.alpha == 1f) return

        fragment.headerWrapper?.alpha = 1 - slideOffset
        fragment.topNavigationWrapper?.alpha = slideOffset
    }

    override fun onStateChanged(bottomSheet: View, sheetState: Int) {
        // Only settled states become the target; dragging and settling states are still applied
        // and reported below.
        if (sheetState != BottomSheetBehavior.STATE_SETTLING &&
            sheetState != BottomSheetBehavior.STATE_DRAGGING
        ) {
            fragment.setTargetState(sheetState)
        }
        applyBottomSheetState(fragment, sheetState)
        if (sheetState == BottomSheetBehavior.STATE_EXPANDED ||
            sheetState == BottomSheetBehavior.STATE_COLLAPSED ||
            sheetState == BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            fragment.viewState?.apply {
                // Only resting states are saved, so restoreSheetState replays one of them.
                remove("Z_PLATFORM_BOTTOM_SHEET_STATE")
                putInt("Z_PLATFORM_BOTTOM_SHEET_STATE", sheetState)
            }
        }
        fragment.viewModel.onScreenAction(ZPScreenActionNotifier.ActionSheetStateChanged(sheetState))
    }
}
