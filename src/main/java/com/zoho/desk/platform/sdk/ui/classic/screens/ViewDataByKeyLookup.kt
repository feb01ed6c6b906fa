/*
 * Finds view data by key: the earliest match in the list wins, and no match gives null.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class ViewDataByKeyLookup(private val items: ArrayList<ZPlatformViewData>) :
    (String) -> ZPlatformViewData? {
    override fun invoke(key: String): ZPlatformViewData? {
        return items.firstOrNull { it.key == key }
    }
}
