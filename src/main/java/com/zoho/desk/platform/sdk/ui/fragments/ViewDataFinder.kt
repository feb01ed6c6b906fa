/*
 * Returns the first view data whose key matches; a null list or no match gives null.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class ViewDataFinder(
    private val viewDataList: ArrayList<ZPlatformViewData>?
) : (String) -> ZPlatformViewData? {
    override fun invoke(key: String): ZPlatformViewData? = viewDataList?.find { it.key == key }
}
