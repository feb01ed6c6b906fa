package com.zoho.desk.platform.sdk.ui.classic.customviews

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView

/**
 * Scroll view of the classic renderer that keeps its offset in the screen's saved-state bundle
 * under [key]; restoreSavedScrollPosition reads it back after layout.
 */
class ClassicScrollView(
    context: Context,
    savedInstanceState: Bundle?,
    stateKey: String
) : NestedScrollView(context) {

    val savedInstanceBundle: Bundle? = savedInstanceState
    val key: String = stateKey

    /** While set, touching the scroll view (to scroll it) hides the keyboard; the touch still scrolls. */
    fun setHideKeyBoard(hide: Boolean) {
        setOnTouchListener(if (!hide) null else OnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            false
        })
    }

    override fun onDetachedFromWindow() {
        savedInstanceBundle?.putInt(key, scrollY)
        super.onDetachedFromWindow()
    }
}
