/*
 * Turns delivered view data into tabs: each call passes the data to ViewPagerTabs.bindTabContent,
 * with the item's key as the pager key, and that method adds one tab per list entry.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager

import com.google.android.material.tabs.TabLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

internal class TabSetupCallback(
    private val tabLayout: TabLayout,
    key: String,
    private val item: ZPlatformUIProto.ZPItem,
    private val host: ClassicViewConfig,
) : (ZPlatformViewData?) -> Unit {
    override fun invoke(viewData: ZPlatformViewData?) {
        ViewPagerTabs.bindTabContent(tabLayout, viewData, item.key, item, host)
    }
}
