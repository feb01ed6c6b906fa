/*
 * Shows one tab per item of a ZPTabView in a Material TabLayout, each tab with a custom view built
 * from a pattern item. refreshTabs clears the layout and calls addTab for each index. addTab and
 * reloadTab hand a tab to bindTab, which asks the tab view to render that index, finds the pattern
 * by the returned key and the app id, and lets populateTab build the view. refreshTabs, addTab and
 * reloadTab do nothing until tabLayout is set.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.tabview.adapter

import android.content.Context
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.zoho.desk.platform.binder.core.ZPTabView
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.data.ZPTabItemDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.component.util.createItemView
import com.zoho.desk.platform.sdk.v2.ui.component.util.findItemByKey

class TabAdapter(
    identifier: String,
    private val tabView: ZPTabView,
    private val patternList: List<ZPlatformUIProto.ZPItem>,
    private val componentListener: ComponentListener
) {

    var tabLayout: TabLayout? = null
    fun refreshTabs() {
        tabLayout?.removeAllTabs()
        for (i in 0 until tabView.itemCount) {
            addTab(i)
        }
    }

    fun bindTab(context: Context, tab: TabLayout.Tab, i: Int) {
        val zpRender = tabView.render(ZPRenderUIType.List(i))
        // A render result other than ZPRender.Render gives the lookup a null key.
        val patternKey = (zpRender as? ZPRender.Render)?.patternKey
        val zpItem = patternList.findItemByKey(componentListener.appDataProvider.appId, patternKey)
        // Without a matching pattern the tab is left as it is, so a reloaded tab keeps its old
        // view.
        if (zpItem != null)
            populateTab(context, tab, zpItem, i)
    }

    fun reloadTab(i: Int) {
        val field = tabLayout?.getTabAt(i)
        if (field != null) {
            bindTab(tabLayout?.context!!, field, i)
        }
    }

    fun populateTab(
        context: Context,
        tab: TabLayout.Tab,
        item: ZPlatformUIProto.ZPItem,
        i: Int
    ) {
        tab.setCustomView(null)
        val container = LinearLayout(context)
        // The listener copy differs only in proceedDoPerform, so actions from the tab reach the
        // tab view: a Default action raised in tab 2 becomes a List action with index 2, and other
        // notifier types are dropped.
        tabView.prepareTabViewData(ZPTabItemDataSource(i, item.key) { prepareData ->
            createItemView(
                ZPViewGenerationData(
                    container, item, prepareData,
                    componentListener.copy(proceedDoPerform = { actionData ->
                        val notifierType = actionData.notifierType
                        if (notifierType is ZPActionNotifierType.Default) {
                            // Actions raised inside a tab are sent to the tab view as list actions carrying the tab index
                            val listType = ZPActionNotifierType.List(notifierType.key, i, notifierType.type)
                            tabView.doPerform(ZPActionHandler(listType) {})
                        }
                    })
                )
            )
        })
        tab.setCustomView(container)
    }

    fun addTab(i: Int) {
        tabLayout?.let {
            val newTab = it.newTab()
            // The tab is bound before it is inserted at index i. After removeAllTabs, refreshTabs
            // inserts 0, 1, 2 and so on in order.
            bindTab(it.context, newTab,  i)
            it.addTab(newTab, i)
        }
    }
}
