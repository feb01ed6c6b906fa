package com.zoho.desk.platform.sdk.ui.util

import android.view.ViewTreeObserver

/**
 * Helper class for managing global layout observers using the ViewTreeObserver.
 */
object GlobalLayoutHelper {

    /**
     * Observes global layout changes and performs a callback after each layout pass.
     *
     * @param viewTreeObserver The ViewTreeObserver to attach the listener to.
     * @param callback The callback to execute after the layout pass.
     * @return A function that removes the listener again while the observer is alive.
     */
    fun observeGlobalLayout(viewTreeObserver: ViewTreeObserver, callback: () -> Unit): () -> Unit {
        // Fires after every layout pass, not just once, until the returned function runs.
        val listener = ViewTreeObserver.OnGlobalLayoutListener { callback() }

        viewTreeObserver.addOnGlobalLayoutListener(listener)
        return {
            // Removing from a dead observer throws, so the check makes the remover harmless after
            // the view tree has replaced its observer.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
    }
}
