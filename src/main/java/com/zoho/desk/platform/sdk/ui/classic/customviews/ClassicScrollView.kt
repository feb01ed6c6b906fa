package com.zoho.desk.platform.sdk.ui.classic.customviews

import android.content.Context
import android.os.Bundle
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

    override fun onDetachedFromWindow() {
        savedInstanceBundle?.putInt(key, scrollY)
        super.onDetachedFromWindow()
    }
}
