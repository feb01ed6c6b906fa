/*
 * Returns the first view data in the list whose key equals the given key, or null.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class ViewDataByKeyFinder(private val items: ArrayList<ZPlatformViewData>) :
    (String) -> ZPlatformViewData? {

    override fun invoke(key: String): ZPlatformViewData? {
        return items.firstOrNull { it.key == key }
    }
}
