/*
 * Returns the first entry whose key matches, after writing the placeholder string into it with
 * setData. An unmatched key returns null and changes nothing.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class PlaceholderDataFinder(
    private val availableData: java.util.ArrayList<ZPlatformViewData>,
    private val placeholderData: String
) : (String) -> ZPlatformViewData? {
    override fun invoke(clickableItemKey: String): ZPlatformViewData? {
        val data = availableData.firstOrNull { it.key == clickableItemKey }
        data?.setData(placeholderData)
        return data
    }
}
