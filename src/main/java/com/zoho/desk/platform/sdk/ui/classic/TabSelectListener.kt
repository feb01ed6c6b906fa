/*
 * Reports each selected tab's String tag and position to the callback; tabs with no String tag are
 * skipped.
 */
package com.zoho.desk.platform.sdk.ui.classic

import com.google.android.material.tabs.TabLayout

internal class TabSelectListener(private val tabCallback: (String, Int) -> Unit) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        (tab.tag as? String)?.let {
            tabCallback.invoke(it, tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
