/*
 * Forwards one list update to the fragment's list adapter; if the adapter is null, the update is
 * dropped.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.util.ListUpdate

internal class AdapterEventCollector(
    private val event: ListUpdate,
    private val fragment: PlatformFragment,
) {
    fun collect() {
        fragment.listAdapter?.notifyListView(event)
    }
}
