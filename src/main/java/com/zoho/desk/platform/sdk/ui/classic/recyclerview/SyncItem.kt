package com.zoho.desk.platform.sdk.ui.classic.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

/**
 * A list row whose front view (its last child) slides sideways to uncover the swipe actions laid out
 * behind it (its first child, at the end edge). States: 0 closed, 1 closing, 2 open, 3 opening,
 * 4 dragging; each change goes to [listener], so a StateRegistry can keep one row open at a time.
 */
class SyncItem(context: Context) : FrameLayout(context) {

    fun interface SyncListener {
        fun onStateChanged(state: Int)
    }

    var listener: SyncListener? = null

    /** Rows without swipe actions don't slide. */
    var swipeEnabled = true

    var state = 0
        private set(value) {
            // The actions stay hidden behind a closed row (the front view may be transparent).
            back?.visibility = if (value == 0) View.INVISIBLE else View.VISIBLE
            if (field != value) {
                field = value
                listener?.onStateChanged(value)
            }
        }

    private val front: View? get() = if (childCount > 1) getChildAt(childCount - 1) else null
    private val back: View? get() = if (childCount > 1) getChildAt(0) else null

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = swipeEnabled && child == front

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        override fun getViewHorizontalDragRange(child: View) = back?.width ?: 0

        // The front view moves towards the start edge, by at most the width of the actions.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val range = back?.width ?: 0
            return if (isRtl()) left.coerceIn(0, range) else left.coerceIn(-range, 0)
        }

        // Released past half the actions' width it opens, else it closes.
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val range = back?.width ?: 0
            val open = Math.abs(releasedChild.left) > range / 2
            val target = if (!open) 0 else if (isRtl()) range else -range
            state = if (open) 3 else 1
            this@SyncItem.dragHelper.settleCapturedViewAt(target, releasedChild.top)
            ViewCompat.postInvalidateOnAnimation(this@SyncItem)
        }

        override fun onViewDragStateChanged(dragState: Int) {
            when (dragState) {
                ViewDragHelper.STATE_DRAGGING -> state = 4
                ViewDragHelper.STATE_IDLE -> state = if ((front?.left ?: 0) == 0) 0 else 2
            }
        }
    })

    private fun isRtl() = layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** Closes the row, sliding back when [animate] is set. */
    fun reset(animate: Boolean) {
        val view = front ?: return
        if (view.left == 0) {
            state = 0
            return
        }
        if (animate) {
            state = 1
            dragHelper.smoothSlideViewTo(view, 0, view.top)
            ViewCompat.postInvalidateOnAnimation(this)
        } else {
            dragHelper.abort()
            view.offsetLeftAndRight(-view.left)
            state = 0
        }
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        dragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return swipeEnabled || super.onTouchEvent(event)
    }
}
