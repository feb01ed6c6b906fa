package com.zoho.desk.platform.sdk.ui.classic.customviews

import android.content.Context
import android.view.View
import android.widget.LinearLayout

/**
 * Horizontal row whose children declare a hugging priority (1 low … 3 high). When the children
 * don't fit, the width is taken from the children of lowest priority first, so a child of higher
 * priority keeps its own width as long as possible. Children with hugging off are never shrunk.
 */
open class CustomItemView(context: Context) : LinearLayout(context) {

    private val priorities = HashMap<Int, Int>()

    fun setHuggingPriority(index: Int, enabled: Boolean, priority: Int) {
        if (enabled) priorities[index] = priority else priorities.remove(index)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (orientation != HORIZONTAL || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) return
        val available = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var overflow = (0 until childCount).map { getChildAt(it) }
            .filter { it.visibility != View.GONE }
            .sumOf { it.measuredWidth + ((it.layoutParams as? MarginLayoutParams)?.let { p -> p.leftMargin + p.rightMargin } ?: 0) } - available
        if (overflow <= 0) return
        priorities.entries.sortedBy { it.value }.forEach { (index, _) ->
            if (overflow <= 0) return@forEach
            val child = getChildAt(index) ?: return@forEach
            if (child.visibility == View.GONE) return@forEach
            val newWidth = (child.measuredWidth - overflow).coerceAtLeast(0)
            overflow -= child.measuredWidth - newWidth
            child.measure(
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(child.measuredHeight, MeasureSpec.EXACTLY)
            )
        }
    }
}
