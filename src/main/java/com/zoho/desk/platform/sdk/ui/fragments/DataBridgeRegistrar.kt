/*
 * Adds each non-null bridge passed to it to the fragment's listDataBridges and ignores null.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge

/** Registers a [ZPlatformListDataBridge] with a screen fragment. */
class DataBridgeRegistrar(private val fragment: ScreenFragment) : (ZPlatformListDataBridge?) -> Unit {
    override fun invoke(bridge: ZPlatformListDataBridge?) {
        bridge?.let(fragment.listDataBridges::add)
    }
}
