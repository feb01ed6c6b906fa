/*
 * Applies a saved vertical scroll offset after a layout pass, then stops listening and shows the
 * scroll view again if it was hidden while waiting; the work is posted to the main dispatcher.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.scrollview

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ScrollRestoreContinuation(
    private val scrollView: ScrollStateView,
    private val targetY: Int,
    private val observer: ViewTreeObserver
): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        CoroutineScope(Dispatchers.Main).launch {
            scrollView.scrollTo(0, targetY)

            (if (observer.isAlive) observer else scrollView.viewTreeObserver)
                .removeOnGlobalLayoutListener(this@ScrollRestoreContinuation)

            // Only INVISIBLE is undone, so a view set to GONE stays gone.
            if (scrollView.visibility == View.INVISIBLE) {
                scrollView.visibility = View.VISIBLE
            }
        }
    }
}
