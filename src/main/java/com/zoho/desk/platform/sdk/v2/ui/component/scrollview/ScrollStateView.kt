/*
 * A NestedScrollView that keeps its vertical offset in a Bundle under key. The offset is written
 * when the view leaves the window. restoreScrollPosition reads it back, may hide the view, and
 * hands the offset to a ScrollRestoreContinuation that scrolls once layout has run. Setting
 * hideKeyBoard to true also makes touch downs and moves dismiss the keyboard.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.scrollview

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.ui.util.positiveIntOrNull

class ScrollStateView: NestedScrollView {

    private var savedState: Bundle? = null
    internal var key: String = ""

    internal var hideKeyBoard: Boolean = false
        set(value) {
            field = value
            if (value) {
                setOnTouchListener { view, event ->
                    performClick()

                    // Down and move are forwarded to the view's own onTouchEvent so scrolling
                    // still works, then reported as consumed; every other action returns false and
                    // goes through normal dispatch.
                    if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                        view.onTouchEvent(event)
                        hideKeyboard(false)
                        true
                    }
                    else false
                }
            }
        }
    
    constructor(context: Context) : super(context) {

    }
    
    constructor(context: Context, savedState: Bundle?, key: String) :super(context) {
        this.savedState = savedState
        this.key = key
    }

    fun restoreScrollPosition() {
        savedState?.let { bundle ->
            val restoredScrollPosition = bundle.getInt(key, 0).positiveIntOrNull()?.toInt() ?: return
            // Stay hidden until the saved position has been applied after layout
            if (visibility == VISIBLE && restoredScrollPosition != 0) {
                visibility = INVISIBLE
            }

            // The observer is captured here so the listener can remove itself from this same
            // observer while it is alive, and otherwise from the current one.
            val observer = viewTreeObserver
            val listener = ScrollRestoreContinuation(this, restoredScrollPosition, observer)
            observer.addOnGlobalLayoutListener (listener)
        }
    }

    override fun onDetachedFromWindow() {
        // With no Bundle nothing is stored; an offset of 0 is written like any other value.
        savedState?.putInt(key, scrollY)
        super.onDetachedFromWindow()
    }

}
