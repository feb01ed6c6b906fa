/*
 * Pinch zoom and drag for an image view. The scale detector and the touch handler both edit one
 * zoom matrix and the scale it holds, and applyZoom installs that matrix as the image matrix,
 * switching to the MATRIX scale type on first use. Zooming back down to 1x, or a second touch-down
 * within the double-tap window, clears the matrix and returns to FIT_CENTER.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.content.Context
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * The image view a zoomable ImageViewContainer creates: pinch to zoom (1x to 4x) and drag while
 * zoomed; a double tap back to 1x.
 */
class ZoomableImageView(context: Context) : RoundedImageView(context, null) {

    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f
    private var lastTapTime = 0L
    private val zoomMatrix = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor is clamped so the running scale stays within MIN_SCALE..MAX_SCALE: at
            // scale 3.5, a detector factor of 1.5 becomes 4 / 3.5 ≈ 1.14.
            val factor = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE) / scale
            scale *= factor
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                // Two touch-downs closer than DOUBLE_TAP_MS count as a double tap; lastTapTime is
                // updated either way, so a quick third tap resets again.
                if (event.eventTime - lastTapTime < DOUBLE_TAP_MS) resetZoom()
                lastTapTime = event.eventTime
            }
            // Dragging pans only while zoomed and not in the middle of a pinch, by the finger's
            // movement since the last event.
            MotionEvent.ACTION_MOVE -> if (scale > MIN_SCALE && !scaleDetector.isInProgress) {
                zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                applyZoom()
            }
        }
        // A zoomed image keeps the gesture from the parents (for example a pager).
        parent?.requestDisallowInterceptTouchEvent(scale > MIN_SCALE)
        return true
    }

    private fun applyZoom() {
        if (scale <= MIN_SCALE) {
            resetZoom()
            return
        }
        if (scaleType != ScaleType.MATRIX) {
            // On the first zoom, the matrix the current scale type draws with is folded in under
            // the zoom, so switching to MATRIX keeps the image where it was.
            zoomMatrix.preConcat(imageMatrix)
            scaleType = ScaleType.MATRIX
        }
        imageMatrix = zoomMatrix
        invalidate()
    }

    private fun resetZoom() {
        scale = MIN_SCALE
        zoomMatrix.reset()
        if (scaleType == ScaleType.MATRIX) scaleType = ScaleType.FIT_CENTER
        invalidate()
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
        const val DOUBLE_TAP_MS = 300L
    }
}
