/*
 * Pushes a new drafts count into an add/edit topic binder and refreshes the top navigation bar,
 * hiding the drafts holder and the count view when the count is zero.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class DraftsCountUpdater(private val binder : AddEditTopicBinder): (Int) -> Unit? {

    override fun invoke(count: Int): Unit? {
        binder.draftsCount = count
        val uiUpdateList = ArrayList<ZPlatformViewData>()
        binder.draftsHolder?.let { draftsHolder ->
            draftsHolder.setHide(count == 0)
            uiUpdateList.add(draftsHolder)
        }
        binder.draftsCountView?.let { draftsCount ->
            draftsCount.setData(count.toString())
            draftsCount.setHide(count == 0)
            uiUpdateList.add(draftsCount)
        }
        // Gives null when no UI handler is attached; if neither view is present, an empty list is
        // still sent.
        return binder.uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, uiUpdateList)
    }
}
