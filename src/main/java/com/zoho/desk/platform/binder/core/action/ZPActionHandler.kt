package com.zoho.desk.platform.binder.core.action

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

/**
 * Hands a core binder one performed action: notifierType tells which item raised it and how, and
 * startNavigation passes the navigation the binder asks for back to the host that performed it.
 */
class ZPActionHandler(
    val notifierType: ZPActionNotifierType,
    private val navigate: (ZPlatformNavigationData) -> Unit
) {

    fun startNavigation(navigationData: ZPlatformNavigationData) {
        navigate(navigationData)
    }
}
