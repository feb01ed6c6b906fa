/*
 * Unhides the given view data and asks the comments binder's UI handler to redraw it as a list
 * item; nothing is redrawn when no handler is set.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TopicCommentBadgeUpdater(private val data: ZPlatformViewData, private val binder: TopicCommentsListBinder) : () -> Unit {
    override fun invoke() {
        data.hide = false
        binder.uiHandler?.updateSegmentItemUI(
            ZPlatformUIProtoConstants.ZPSegmentType.listItem,
            data
        )
    }
}
