package com.zoho.desk.platform.sdk.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.FabScrollListener
import com.zoho.desk.platform.sdk.ui.classic.getAnimations
import com.zoho.desk.platform.sdk.ui.classic.setEdgeEffectColor

/**
 * Configures a list screen's RecyclerView: stores it on the owner, links FAB fade animations to
 * scrolling, and tints the overscroll edge effect.
 */
class ListItemRecyclerSetup(
    private val owner: ListScreenFragment,
) : (RecyclerView) -> Unit {
    override fun invoke(rv: RecyclerView) {
        owner.recyclerView = rv
        val appDataProvider = owner.appDataProvider
        val segment = owner.listItemSegment
        val overlayContainer = owner.overlayContainer

        // A key can land in both lists when its animation data has both fadeIn and fadeOut
        // entries. A null animation list leaves both empty.
        val fadeInKeys = mutableListOf<String>()
        val fadeOutKeys = mutableListOf<String>()
        segment.segmentAnimationList?.forEach { animationData ->
            if (animationData.getAnimations(appDataProvider, ZPlatformUIProto.ZPAnimation.ZPAnimationType.fadeIn).isNotEmpty()) {
                fadeInKeys.add(animationData.key)
            }
            if (animationData.getAnimations(appDataProvider, ZPlatformUIProto.ZPAnimation.ZPAnimationType.fadeOut).isNotEmpty()) {
                fadeOutKeys.add(animationData.key)
            }
        }
        // The fadeOut keys go first and the fadeIn keys second, matching the listener's parameter
        // order.
        rv.addOnScrollListener(FabScrollListener(fadeOutKeys, fadeInKeys, overlayContainer))

        val segmentStyle = owner.listItemSegment.style
        val tintColorKey = segmentStyle?.tintColorId
        rv.setEdgeEffectColor(tintColorKey, owner.requireContext(), owner.uiConfig.theme.colors)
    }
}
