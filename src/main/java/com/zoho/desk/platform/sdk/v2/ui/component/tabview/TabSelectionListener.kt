/*
 * Keeps tab views and saved state in step with selection. On select, it stores the position in the
 * component's saved Bundle, re-renders the tab with the selected item pattern and sends the binder
 * a Selected list action. On unselect, it re-renders the tab with the unselected pattern.
 * Reselection does nothing.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.tabview

import com.google.android.material.tabs.TabLayout
import com.zoho.desk.platform.binder.core.ZPTabView
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.action.ZPActionType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.util.letBoth

internal class TabSelectionListener(
    private val item: ZPlatformUIProto.ZPItem?,
    private val tabComponent: TabViewComponent,
    private val unselectedItem: ZPlatformUIProto.ZPItem?
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Runs only when the selected pattern and the layout's selectedTabPosition are both
        // non-null; the position comes from the layout, not from tab.
        letBoth(item, tabComponent.tabLayout?.selectedTabPosition) { item, position ->
            tabComponent.componentListener.savedState?.putInt(
                "Z_PLATFORM_TAB_VIEW_SELECTED_TAB_POSITION${tabComponent.item.key}", position
            )

            tabComponent.adapter?.populateTab(tabComponent.context, tab, item, position)

            val actionHandler = ZPActionHandler(
                ZPActionNotifierType.List(
                    item.key,
                    position,
                    ZPActionType.Selected
                ), NoOpNavigationHandler
            )
            (tabComponent.binder as ZPTabView?)?.doPerform(actionHandler)

        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        letBoth(unselectedItem, tabComponent.tabLayout) { item, tabLayout ->
            (0 until tabLayout.tabCount).forEach { position ->
                if (tabLayout.getTabAt(position) == tab) {
                    tabComponent.adapter?.populateTab(tabComponent.context, tab, item, position)
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
