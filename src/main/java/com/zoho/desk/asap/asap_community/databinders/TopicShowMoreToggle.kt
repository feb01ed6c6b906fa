/*
 * Shows or hides the binder's show-more item and always unhides the sticky-post item. Whichever of
 * the two exist are sent to the UI handler in one container update. The result is null when no UI
 * handler is set.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TopicShowMoreToggle(private val binder: TopicDetailsBinder) : (Boolean) -> Unit? {
    override fun invoke(showMore: Boolean): Unit? {
        val viewData = ArrayList<ZPlatformViewData>()
        binder.showMoreViewData?.apply {
            hide = !showMore
            viewData.add(this)
        }
        binder.stickyPostViewData?.apply {
            hide = false
            viewData.add(this)
        }

        return binder.uiHandler?.updateSegmentItemUI(
            ZPlatformUIProtoConstants.ZPSegmentType.container,
            viewData
        )
    }
}
