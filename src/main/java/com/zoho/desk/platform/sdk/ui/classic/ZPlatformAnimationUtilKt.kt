/*
 * Turns an item's vector animation into a LayoutTransition that fades children in when they are
 * added and out when they are removed. Items with no animation, or with another animation type,
 * leave the group's transition as it is.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.util.positiveOrNull

// Installs a fade layout transition on the group when the item carries a vector animation.
// The configured duration is used when present, otherwise 150 ms.
internal fun ViewGroup.applyFadeLayoutTransition(item: ZPlatformUIProto.ZPItem) {
    if (item.hasAnimation()) {
        val animation = item.animation
        when (animation.animationType) {
            ZPlatformUIProto.ZPAnimation.ZPAnimationType.vector -> {
                // Without the hasConfiguration() check, fields would be read from a default
                // configuration. When no configuration is set, the duration drops straight to the
                // fallback.
                val configuration = animation.configuration.takeIf { animation.hasConfiguration() }
                // If positiveOrNull yields null, the duration falls back to 150 ms. A configured
                // 300 becomes 300L.
                val duration = configuration?.duration?.positiveOrNull()?.toLong() ?: 150L
                // A removed child jumps to half opacity before it fades to zero. The target is
                // null because LayoutTransition sets it to each child it animates.
                val disappearAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    null, PropertyValuesHolder.ofFloat(View.ALPHA, 0.5f, 0f)
                )
                val appearAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    null, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
                )
                val transition = LayoutTransition()
                transition.setAnimator(LayoutTransition.APPEARING, appearAnimator)
                transition.setAnimator(LayoutTransition.DISAPPEARING, disappearAnimator)
                // setDuration covers every animator in the transition, including the default
                // change animations, not just the two fades.
                transition.setDuration(duration)
                // This replaces any transition the group already had.
                layoutTransition = transition
            }
            else -> Unit
        }
    }
}
