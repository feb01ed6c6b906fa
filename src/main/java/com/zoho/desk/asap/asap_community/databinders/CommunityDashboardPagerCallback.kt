/*
 * Reacts to pager data by deciding whether pager titles show, pushing an empty pattern to the
 * callback and then refreshing tab bar visibility.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class CommunityDashboardPagerCallback(
    private val binder: CommunityDashboardBinder,
    private val callback: (ZPlatformContentPatternData) -> Unit
) : (ArrayList<String>?) -> Unit {
    override fun invoke(pagerData: ArrayList<String>?) {
        // Titles are hidden only when the landing preference equals "ALLCATEGORY".
        binder.canShowPagerTitle = binder.communityRepository.getLandingPagePreference() != "ALLCATEGORY"
        callback(ZPlatformContentPatternData("", ""))
        binder.changeTabBarVisibility()
    }
}
