/*
 * Callback that adds each non-null list data bridge to the fragment's listDataBridges collection
 * and silently drops null ones.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge

class ListDataBridgeRegistrar(
    private val fragment: ScreenFragment,
) : (ZPlatformListDataBridge?) -> Unit {
    override fun invoke(it: ZPlatformListDataBridge?) {
        if (it != null) fragment.listDataBridges.add(it)
    }
}
