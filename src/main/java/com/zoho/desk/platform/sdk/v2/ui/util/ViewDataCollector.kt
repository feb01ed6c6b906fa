/*
 * Appends each view data item to a list owned by the caller, then passes it on to the listener.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.data.ZPViewData
import java.util.ArrayList

internal class ViewDataCollector(
    private val viewDataList: ArrayList<ZPViewData>,
    private val viewDataListener: (ZPDataItem) -> Unit
) : (ZPViewData) -> Unit {

    override fun invoke(viewData: ZPViewData) {
        // Adding before notifying means the item is already in the list when the listener runs.
        viewDataList.add(viewData)
        viewDataListener(viewData)
    }
}
