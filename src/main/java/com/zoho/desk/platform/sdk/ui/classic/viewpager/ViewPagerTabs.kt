/*
 * Links a TabLayout to a ViewPager2 and styles the tabs from the platform item held in the
 * TabLayout's tag. bindTabs locates both widgets and attaches a mediator whose per-tab callback
 * runs configureTab and bindTabText. It then registers the selection listener and sets the
 * indicator. bindTabContent instead builds tabs by hand from list data and reports selections
 * under the pager key.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.TabSelectListener
import com.zoho.desk.platform.sdk.ui.classic.applyPaddingOnly
import com.zoho.desk.platform.sdk.ui.classic.applyTextStyle
import com.zoho.desk.platform.sdk.ui.classic.applyViewItemStyle
import com.zoho.desk.platform.sdk.ui.classic.createItemBackground
import com.zoho.desk.platform.sdk.ui.classic.views.bindViewGroup
import com.zoho.desk.platform.sdk.ui.theme.resolveColorOrDefault

internal object ViewPagerTabs {
    /**
     * Uses the same depth-first order as ViewPagerFinder, so the first match wins.
     */
    fun findTabLayout(view: View): TabLayout? {
        if (view is TabLayout) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val found = findTabLayout(view.getChildAt(i))
                if (found != null) return found
            }
        }
        return null
    }

    fun bindTabs(
        itemView: ViewGroup,
        host: ClassicViewConfig?,
        pageNumber: Int? = null,
        tabLayout: TabLayout? = null,
        viewPager: ViewPager2? = null,
        pageTitle: ((Int) -> CharSequence?)? = null,
    ) {
        // Unless both a pager and a tab layout are found, nothing is bound and the method returns
        // silently.
        val pager = viewPager ?: ViewPagerFinder.findViewPager(itemView) ?: return
        val tabs = tabLayout ?: findTabLayout(itemView) ?: return
        // Without a ZPItem inside a ZPlatformUILiveData tag, parentItem is null: tabs get plain
        // titles, and no listener or indicator styling is applied.
        val parentItem = (tabs.tag as? ZPlatformUILiveData)?.data as? ZPItem
        // attach makes the mediator create one tab per adapter page, and each tab is configured
        // through configureTab with its position.
        TabLayoutMediator(tabs, pager) { tab, position ->
            configureTab(
                parentItem = parentItem,
                itemView = itemView,
                host = host,
                pageTitle = pageTitle,
                tab = tab,
                position = position,
            )
        }.attach()
        if (parentItem != null) {
            val singleItem = parentItem.itemsList.firstOrNull()
            // selectedItem is the child whose key equals selectedPatternId, or null if no child
            // matches; singleItem is simply the first child.
            val selectedItem = parentItem.itemsList.firstOrNull {
                it.key == parentItem.style.tabViewStyle.selectedPatternId
            }
            val listener = ZPlatformTabListener(selectedItem, host, singleItem)
            tabs.addOnTabSelectedListener(listener)
            // Adding a listener does not fire it for the tab already selected, so it is called
            // once directly for tab pageNumber, or tab 0 when pageNumber is null. getTabAt returns
            // null for an out-of-range index.
            listener.onTabSelected(tabs.getTabAt(pageNumber ?: 0))
            val indicator = parentItem.itemsList.firstOrNull {
                it.itemType == ZPlatformUIProto.ZPItemType.tabViewIndicator
            }
            if (indicator != null) {
                tabs.setSelectedTabIndicator(createItemBackground(indicator, tabs.context, host))
                val indicatorColor = resolveColorOrDefault(
                    indicator.style?.bgColorId,
                    host?.appDataProvider?.uiManager,
                )
                if (indicatorColor != null) {
                    tabs.setSelectedTabIndicatorColor(indicatorColor.toInt())
                    // Returning here keeps the fallback below from replacing the indicator's own
                    // color.
                    return
                }
            }
            // Falls back to the selected tab's text color when the indicator defines none.
            resolveColorOrDefault(selectedItem?.style?.textStyle?.textColorId, host?.appDataProvider?.uiManager)?.let {
                // This fallback also runs when there is no indicator child at all; if no color
                // resolves, the indicator color stays unchanged.
                tabs.setSelectedTabIndicatorColor(it.toInt())
            }
        }
    }

    private fun configureTab(
        parentItem: ZPlatformUIProto.ZPItem?,
        itemView: ViewGroup,
        host: ClassicViewConfig?,
        pageTitle: ((Int) -> CharSequence?)?,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // With no parent item or no children, the tab is a plain text tab; position 3 without a
        // title provider reads "Page- 3".
        val firstItem = parentItem?.itemsList?.firstOrNull()
        if (firstItem == null) {
            tab.text = pageTitle?.invoke(position) ?: "Page- $position"
            return
        }
        // Otherwise the tab gets a padded custom TextView. It must be set as customView before
        // bindTabText, which only styles a TextView custom view.
        val tv = TextView(itemView.context)
        tv.text = pageTitle?.invoke(position) ?: "Page- $position"
        tv.applyPaddingOnly(
            firstItem.itemSizeAttribute,
        )
        tab.customView = tv
        bindTabText(item = firstItem, tab = tab, host = host)
    }

    @JvmStatic
    fun bindTabText(item: ZPItem, tab: TabLayout.Tab?, host: ClassicViewConfig?) {
        // Does nothing for a null tab or for plain text tabs.
        val textView = tab?.customView as? TextView ?: return
        textView.applyViewItemStyle(
            host,
            item.style,
        )
        textView.applyTextStyle(
            host,
            item.style.textStyle,
            null,
        )
    }

    fun bindTabContent(
        tabLayout: TabLayout,
        state: ZPlatformViewData?,
        pagerKey: String,
        item: ZPItem,
        host: ClassicViewConfig,
    ) {
        // The group is bound first; tabs are then appended, one per list entry, and existing tabs
        // are kept.
        tabLayout.bindViewGroup(state, item, host)
        state?.listDataValue?.data?.forEach { viewData ->
            val tab = tabLayout.newTab()
            val itemView = LinearLayout(tabLayout.context)
            tab.text = viewData.data as? String
            val layoutParams: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            itemView.layoutParams = layoutParams
            // When the item includes a pattern matching the entry's patternKey, the utility bridge
            // binds the child data and the pattern view is added to the tab's layout. Each child
            // finds its data by key, or gets null.
            ItemViewFactory.findIncludedItem(item, host.appDataProvider, viewData.patternKey)?.let {
                val childStates = host.utilityBridge?.bindNestedListItem(viewData, ItemViewFactory.collectViewData(item, host.appDataProvider))
                // The copied host forwards pattern actions with this tab's viewData and ignores
                // the data the action supplies.
                ItemViewFactory.addItemView(it, itemView, viewData.uniqueId, { key -> childStates?.firstOrNull { data -> data.key == key } }, host.copy(onPatternAction = { patternId, data -> host.onPatternAction?.invoke(patternId, viewData) }))
            }
            tab.customView = itemView
            tab.tag = viewData.uniqueId
            tabLayout.addTab(tab)
        }
        // Each call registers one more listener, which reports the selected tab name and page
        // number under pagerKey.
        tabLayout.addOnTabSelectedListener(TabSelectListener(tabCallback = { tabName, pageNumber ->
            host.inputActionBridge?.onPageSelected(tab = tabName, key = pagerKey, pageNumber = pageNumber)
        }))
    }
}

// ItemViewFactory calls these in extension form.
internal fun ViewGroup.bindTabs(host: ClassicViewConfig?, pageNumber: Int? = null, tabLayout: TabLayout? = null, viewPager: ViewPager2? = null, pageTitle: ((Int) -> CharSequence?)? = null) =
    ViewPagerTabs.bindTabs(this, host, pageNumber, tabLayout, viewPager, pageTitle)
internal fun TabLayout.bindTabContent(state: ZPlatformViewData?, pagerKey: String, item: ZPItem, host: ClassicViewConfig) =
    ViewPagerTabs.bindTabContent(this, state, pagerKey, item, host)
