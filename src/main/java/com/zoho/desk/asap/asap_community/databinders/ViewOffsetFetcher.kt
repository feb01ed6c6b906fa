/*
 * Asks the UI handler for the top offset of the detail web view within the container segment; the
 * answer arrives through WebViewOffsetCallback, not as a return value.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope

class ViewOffsetFetcher(private val detailsBinder: TopicDetailsBinder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is requested when no UI handler is attached.
        detailsBinder.uiHandler?.getViewOffsetTop(
            ZPlatformUIProtoConstants.ZPSegmentType.container,
            detailsBinder.webView,
            WebViewOffsetCallback(detailsBinder)
        )
    }
}
