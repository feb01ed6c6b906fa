/*
 * Hides the listed floating action buttons inside rootView while a RecyclerView scrolls down, and
 * shows the other list at any other time. The buttons are looked up by field name on every scroll
 * callback.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

// Toggles the named FloatingActionButtons depending on the scroll direction.
internal class FabScrollListener(
    private val hideFieldNames: ArrayList<String>,
    private val showFieldNames: ArrayList<String>,
    private val rootView: ViewGroup?
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A dy of zero, which RecyclerView reports after a layout pass, falls into the show
        // branch.
        if (dy > 0) {
            hideFieldNames.forEach {
                // A name that matches nothing, or a view that is not a FloatingActionButton, is
                // skipped without error.
                val fab = rootView?.findViewByFieldName(it) as? FloatingActionButton
                fab?.hide()
            }
        } else {
            showFieldNames.forEach {
                val fab = rootView?.findViewByFieldName(it) as? FloatingActionButton
                fab?.show()
            }
        }
    }
}
