/*
 * Binds a list view to a bottom sheet fragment. It stores the view on the fragment, sets the
 * view's height from the screen's detent state, and then colors the view's edge effects from the
 * list item segment's style.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.setEdgeEffectColor

internal class RecyclerBinder(
    private val fragment: ZPlatformBottomSheetFragment
) : (RecyclerView) -> Unit {
    override fun invoke(view: RecyclerView) {
        fragment.recyclerView = view
        // The full and halfExpandable detents fill the parent; any other state wraps the content.
        val height = if (fragment.zpScreen.configuration.detentState== ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.full || fragment.zpScreen.configuration.detentState== ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.halfExpandable) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        fragment.recyclerView?.layoutParams?.height = height
        // A null segment or style passes a null color id.
        val colorId = fragment.listItemSegment?.style?.tintColorId
        view.setEdgeEffectColor(colorId, fragment.requireContext(), fragment.appDataProvider.uiManager)
    }
}
