package com.zoho.desk.asap.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Runs when a custom widget's HTML has loaded: the widget's content view is posted again, so the
 * list lays it out with the loaded content.
 */
internal class WebViewContentCallback(
    private val viewData: ZPlatformViewData,
    private val binder: ASAPHomeWithHeaderBinder
) : () -> Unit {
    override fun invoke() {
        binder.uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem, viewData)
    }
}
