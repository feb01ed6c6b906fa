/*
 * Holds back a screen fragment's ViewModel initialisation until its navigation animation ends.
 * This only happens when notifyManager is set and a start was seen first.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.animation.Animator
import android.os.Bundle
import com.zoho.desk.platform.sdk.ui.fragments.ScreenFragment
import com.zoho.desk.platform.sdk.ui.util.runOnMainCoroutineScope
import com.zoho.desk.platform.sdk.ui.viewmodel.UiStateForwarder
import com.zoho.desk.platform.sdk.ui.viewmodel.UnrecognizedStateCallback

// Tracks whether the animation actually started; on end, clears the
// Z_PLATFORM_IS_ANIMATED flag and re-initialises the ViewModel.
internal class NavAnimationListener(
    private val notifyManager: Boolean,
    private val fragment: ScreenFragment
) : Animator.AnimatorListener {

    private var animStarted = false

    override fun onAnimationStart(animation: Animator) {
        animStarted = true
    }

    override fun onAnimationEnd(animation: Animator) {
        // onAnimationEnd can fire for an animator that never started, and requiring animStarted
        // keeps that case from triggering initialisation.
        if (notifyManager && animStarted) {
            runOnMainCoroutineScope {
                // The flag is cleared before initialise runs, so anything that reads the arguments
                // during initialisation sees false.
                fragment.arguments?.putBoolean(
                    "Z_PLATFORM_IS_ANIMATED",
                    false
                )
                // If viewModel is null, initialisation is skipped. If platformArguments is
                // missing, an empty Bundle is passed instead.
                fragment.viewModel?.run {
                    initialise(
                        fragment.platformArguments ?: Bundle(),
                        UnrecognizedStateCallback(this),
                        UiStateForwarder(this)
                    )
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
