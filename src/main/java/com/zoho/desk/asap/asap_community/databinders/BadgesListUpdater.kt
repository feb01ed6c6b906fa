/*
 * Turns a fetched badge list into content rows on the badges binder, hands the rows to the
 * listener and then marks the UI as rendered.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.ASAPBadges
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class BadgesListUpdater(
    private val onBadgesLoaded: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val badgeHolder: BadgesListBinder
) : (ASAPBadges?) -> Unit {
    override fun invoke(badges: ASAPBadges?) {
        // A null response, null data or an empty list does nothing, so neither callback fires.
        badges?.data?.takeIf { it.size >= 1 }?.let { badgesList ->
            badgeHolder.apply {
                // Rows are appended with their list position as key, e.g. three badges give keys
                // "0", "1" and "2".
                badgesList.forEachIndexed { index, badge ->
                    currentListData.add(ZPlatformContentPatternData("$index", badge))
                }
                onBadgesLoaded(currentListData)
                onUiRendered()
            }
        }
    }
}
