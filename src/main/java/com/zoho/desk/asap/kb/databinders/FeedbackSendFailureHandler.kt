package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType

/**
 * Run when posting the article feedback fails: the form stays open with what was typed, the send
 * action is enabled again and the error is shown as a toast.
 */
internal class FeedbackSendFailureHandler(
    private val binder: ArticleFeedbackBinder,
) : (ZDPortalException) -> Unit {

    override fun invoke(error: ZDPortalException) {
        binder.isdataloading = false
        binder.uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        binder.hideLoader()
        binder.handleErrorToast(error)
    }

}
