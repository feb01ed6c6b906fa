/*
 * Turns a list item template into a Material tab strip. onInitialized builds a TabLayout and
 * colors its selected-tab indicator from the item's children. When a binder exists, it also
 * creates a TabAdapter that fills the tabs. If list view data exists, it collects ListUpdate
 * events on attach and applies each one to the adapter or the TabLayout. When a ViewPager2 is
 * supplied, a TabLayoutMediator ties pages to tabs through the adapter. bindTabStyle then sets
 * mode and gravity, and the starting tab is selected last.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.tabview

import android.annotation.SuppressLint
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.desk.platform.binder.core.ZPTabView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPListViewData
import com.zoho.desk.platform.sdk.ui.classic.applyLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.createItemBackground
import com.zoho.desk.platform.sdk.ui.theme.resolveColorOrDefault
import com.zoho.desk.platform.sdk.util.ListUpdate
import com.zoho.desk.platform.sdk.v2.ui.component.listview.BaseListItemView
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.adapter.TabAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewFactory
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.collectOnAttach
import com.zoho.desk.platform.sdk.v2.ui.util.letBoth
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ViewConstructor")
class TabViewComponent(viewGenerationData: ViewGenerationData) :
    BaseListItemView<ZPTabView>(viewGenerationData) {

    /**
     * Null until onInitialized runs, and replaced on every later call; the adapter reaches the
     * same instance through its own tabLayout field.
     */
    var tabLayout: TabLayout? = null
        private set

    var adapter: TabAdapter? = null
        private set

    /**
     * Read once at construction; when there is no dataFactory it stays null, so no updates are
     * collected and onBinderSet does nothing.
     */
    val listViewData: ZPListViewData? =
        componentListener.dataFactory?.invoke()

    override fun onInitialized() {
        // Clears the previous TabLayout so that initializing again does not stack a second strip.
        removeAllViews()

        val tabLayout = TabLayout(context)
        // Derived from the item key, so the same key gives the same view id each time the strip is
        // rebuilt.
        tabLayout.id = "${item.key}_Z_PLATFORM_TAB_VIEW".hashCode()
        tabLayout.layoutParams = tabLayout.applyLayoutParams(item.itemSizeAttribute, viewGenerationData.parent)
        tabLayout.setTabGravity(TabLayout.GRAVITY_START)
        this.tabLayout = tabLayout
        addView(tabLayout)

        // A saved position wins; otherwise fall back to the style's preselected segment.
        val savedPos = componentListener.savedState?.getInt(
            "Z_PLATFORM_TAB_VIEW_SELECTED_TAB_POSITION${item.key}", -1
        ) ?: -1

        // With no saved value (-1) and segmentToSelect 2, the result is 2; a segmentToSelect of 0
        // or below gives the first tab, 0.
        val selectedTabPosition = if (savedPos >= 0) savedPos else {
            val segmentToSelect = item.style.tabViewStyle.segmentToSelect
            if (segmentToSelect > 0) segmentToSelect else 0
        }

        val child = ViewFactory.getItemChildren(item, componentListener.componentContext)
        // first() throws if the item has no children, so a tab item must declare at least one
        // child template.
        val firstStyle = child.first()
        // Null when no child's key matches selectedPatternId; the selection listener receives it
        // either way.
        val selectedTabStyle = child.find {
            it.key == item.style.tabViewStyle.selectedPatternId
        }

        tabLayout.addOnTabSelectedListener(TabSelectionListener(selectedTabStyle, this, firstStyle))
        val indicator = child.find { it.itemType == ZPlatformUIProto.ZPItemType.tabViewIndicator }

        // Set only when the indicator child resolves a background color; otherwise the fallback
        // below applies.
        var selectedIndicatorColorSet = false

        if (indicator != null) {
            tabLayout.setSelectedTabIndicator(
                createItemBackground(indicator, context, componentListener)
            )

            val indicatorColor = resolveColorOrDefault(
                indicator.style?.bgColorId,
                componentListener.componentContext.themeColorResolver
            )

            if (indicatorColor != null) {
                tabLayout.setSelectedTabIndicatorColor(indicatorColor)
                selectedIndicatorColorSet = true
            }
        }

        // Without an indicator color, the selected tab's text color is used instead.
        if (!selectedIndicatorColorSet) {
            resolveColorOrDefault(
                selectedTabStyle?.style?.textStyle?.textColorId,
                componentListener.componentContext.themeColorResolver
            )?.let { color ->
                tabLayout.setSelectedTabIndicatorColor(color)
            }
        }

        // Without a binder the adapter stays null, and every later adapter step (refresh, updates,
        // mediator) is skipped.
        binder?.let { binder ->
            adapter = TabAdapter(
                item.key,
                binder,
                ViewFactory.getItemChildren(item, componentListener.componentContext),
                componentListener
            )
        }

        tabLayout.let { tab ->
            adapter?.let { tabAdapter ->
                tabAdapter.tabLayout = tab
                tabAdapter.refreshTabs()
            }
        }

        // Any earlier attach listener is detached and removed first, so repeated initialization
        // leaves a single collector.
        listViewData?.let {
            onAttachStateChangeListener?.let {
                it.onViewDetachedFromWindow(this)
                removeOnAttachStateChangeListener(it)
            }
            onAttachStateChangeListener =
                collectOnAttach(this, componentListener.lifecycleScope, it) { tab ->
                    when (tab) {
                        ListUpdate.Empty -> {
                            adapter?.refreshTabs()
                        }

                        is ListUpdate.Select -> {
                            this@TabViewComponent.tabLayout?.let { layout ->
                                layout.selectTab(layout.getTabAt(tab.position), tab.smoothScroll)
                            }
                        }

                        is ListUpdate.Insert -> {
                            adapter?.let { tabAdapter ->
                                for (pos in tab.positionStart until tab.positionStart + tab.itemCount) {
                                    tabAdapter.addTab(pos)
                                }
                            }
                        }

                        is ListUpdate.Delete -> {
                            adapter?.let { tabAdapter ->
                                // Remove from the end so earlier removals don't shift later positions.
                                for (pos in (tab.positionStart until tab.positionStart + tab.itemCount).reversed()) {
                                    // Removal goes straight to the TabLayout; for positionStart 1
                                    // and itemCount 2 it removes tab 2 and then tab 1.
                                    tabAdapter.tabLayout?.removeTabAt(pos)
                                }
                            }
                        }

                        is ListUpdate.Update -> {
                            adapter?.let { tabAdapter ->
                                for (pos in tab.positionStart until tab.positionStart + tab.itemCount) {
                                    tabAdapter.reloadTab(pos)
                                }
                            }
                        }

                        is ListUpdate.Move -> {
                            // A move from 4 to 1 reloads tabs 1 through 4 inclusive, because every
                            // tab in that span changes content; a move to the same position does
                            // nothing.
                            if (tab.fromPosition != tab.toPosition) {
                                adapter?.let { tabAdapter ->
                                    val start = min(tab.fromPosition, tab.toPosition)
                                    val end = max(tab.fromPosition, tab.toPosition)
                                    for (i in start..end) {
                                        tabAdapter.reloadTab(i)
                                    }
                                }
                            }
                        }

                        // Tabs are never loaded in pages, so there is nothing to complete.
                        is ListUpdate.OnLoadMoreComplete -> {}
                    }
                }
        }

        // A mediator is set up only when the factory yields a ViewPager2; tabLayout and adapter
        // are handed to the callback through letBoth.
        componentListener.pagerAdapterFactory?.invoke()?.let { setTabLayoutMediator(it) }

        bindTabStyle()

        // Runs after bindTabStyle, so a saved position overrides any segment that bindTabStyle
        // selected.
        tabLayout.let { tab -> tab.selectTab(tab.getTabAt(selectedTabPosition)) }
    }

    override fun onBinderSet() {
        // Passes the list handler to the binder only when both the handler and the binder exist.
        listViewData?.listViewHandler?.let { binder?.onTabViewHandler(it) }
    }

    private fun setTabLayoutMediator(viewPager: ViewPager2) {
        letBoth(tabLayout, adapter, TabLayoutMediatorCallback(viewPager))
    }

    private class TabLayoutMediatorCallback(
        private val viewPager: ViewPager2
    ) : (TabLayout, TabAdapter) -> Unit {

        override fun invoke(tabLayout: TabLayout, adapter: TabAdapter) {
            attach(tabLayout, adapter)
        }

        private fun attach(tabLayout: TabLayout, adapter: TabAdapter) {
            // attach() makes the mediator build tabs from the pager's pages, calling the block
            // once per position so the adapter can bind each tab.
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab, position ->
                configureTab(adapter, tabLayout, tab, position)
            }.attach()
        }

        private companion object {
            private fun configureTab(
                adapter: TabAdapter,
                tabLayout: TabLayout,
                tab: TabLayout.Tab,
                position: Int
            ) {
                adapter.bindTab(tabLayout.context, tab, position)
            }
        }
    }

    /**
     * Maps the style's tabViewType onto TabLayout mode and gravity, then applies the style's
     * preselected segment.
     */
    fun bindTabStyle() {
        bindGroupItem(item, componentListener, zpViewData) { style ->
            when (style.tabViewStyle.tabViewType) {
                // fitInTab gives fixed, equal-width tabs that fill the strip; expandableTab below
                // gives a scrolling strip aligned to the start.
                ZPlatformUIProto.ZPTabViewStyle.ZPTabViewType.fitInTab -> {
                    tabLayout?.setTabMode(TabLayout.MODE_FIXED)
                    tabLayout?.setTabGravity(TabLayout.GRAVITY_FILL)
                }

                ZPlatformUIProto.ZPTabViewStyle.ZPTabViewType.expandableTab -> {
                    tabLayout?.setTabMode(TabLayout.MODE_SCROLLABLE)
                    tabLayout?.setTabGravity(TabLayout.GRAVITY_START)
                }

                else -> {
                    tabLayout?.setTabMode(TabLayout.MODE_AUTO)
                    tabLayout?.setTabGravity(TabLayout.GRAVITY_START)
                }
            }

            val segmentToSelect = style.tabViewStyle.segmentToSelect
            // Only a positive segment is selected here, since position 0 is already the default
            // first tab.
            if (segmentToSelect > 0) {
                (tabLayout)?.let { tab -> tab.selectTab(tab.getTabAt(segmentToSelect)) }
            }
        }
    }
}
