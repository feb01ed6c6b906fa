/*
 * Searches a view tree depth-first for the first ViewPager2, checking the root before its children
 * in order, and returns null when there is none.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2

internal object ViewPagerFinder {
    fun findViewPager(view: View): ViewPager2? {
        if (view is ViewPager2) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val found = findViewPager(view.getChildAt(i))
                if (found != null) return found
            }
        }
        return null
    }
}
