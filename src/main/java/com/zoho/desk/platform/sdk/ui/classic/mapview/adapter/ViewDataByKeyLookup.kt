/*
 * Turns a view-data list into the key lookup function the renderers take, returning the first
 * entry with a matching key, or null.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class ViewDataByKeyLookup(val dataList: ArrayList<ZPlatformViewData>) : (String) -> ZPlatformViewData? {
    override fun invoke(key: String): ZPlatformViewData? = dataList.find { it.key == key }
}
