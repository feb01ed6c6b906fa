package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Shows the multi-channel view whenever invoked; the Boolean argument does not change what is
 * shown.
 */
internal class MultiChannelViewUpdater(
    private val binder: ArticleDetailsBinder,
    private val viewList: ArrayList<ZPlatformViewData>,
) : (Boolean) -> Unit {

    // Does nothing when the view is missing or no UI handler is attached.
    override fun invoke(isRead: Boolean) {
        viewList.find { it.key == "zpMultiChannelView" }?.let {
            // Unhide before pushing, so the container segment redraws the view as visible.
            it.isHide = false
            binder.uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, it)
        }
    }

}
