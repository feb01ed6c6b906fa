/*
 * Handles a failed topic reply: shows a toast, then clears the loading state, redraws the top
 * navigation bar and hides the loader.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ReplyFailureHandler(private val replyBinder: TopicReplyBinder) : (ZDPortalException?) -> Unit {
    override fun invoke(exception: ZDPortalException?) {
        replyBinder.apply {
            // A network error message from the utility takes priority; when it returns null, the
            // binder's own failure text is shown.
            uiHandler?.showToast(
                ZDPCommonUtil.getInstance(context).checkForNetworkErrorMessage(exception) ?: getFailedToastMsg()
            )
            // Cleared before the redraw, so the flag is already false when the navigation bar
            // renders.
            isdataloading = false
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            hideLoader()
        }
    }
}
