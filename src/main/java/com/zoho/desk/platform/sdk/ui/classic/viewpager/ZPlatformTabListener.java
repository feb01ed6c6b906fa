/*
 * Restyles a TabLayout tab's text as the tab gains or loses selection. It does this by binding the
 * tab through ViewPagerTabs with either the selected or the unselected item, together with the
 * shared config.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.desk.platform.proto.ZPlatformUIProto;
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig;

public final class ZPlatformTabListener implements TabLayout.OnTabSelectedListener {

    public final ClassicViewConfig uiListener;
    public final ZPlatformUIProto.ZPItem selectedItem;
    public final ZPlatformUIProto.ZPItem unselectedItem;

    public ZPlatformTabListener(ZPlatformUIProto.ZPItem selectedItem, ClassicViewConfig uiListener, ZPlatformUIProto.ZPItem unselectedItem) {
        this.selectedItem = selectedItem;
        this.uiListener = uiListener;
        this.unselectedItem = unselectedItem;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A null item for a transition leaves the tab's text as it was, so only one of the two
        // states needs to be supplied.
        if (selectedItem!=null) {
            ViewPagerTabs.bindTabText(selectedItem, tab, uiListener);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (unselectedItem!=null) {
            ViewPagerTabs.bindTabText(unselectedItem, tab, uiListener);
        }
    }

    /**
     * Reselecting a tab does not change its state, so the tab keeps the text bound when it was
     * selected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
