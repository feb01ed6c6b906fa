package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ContentSendCallback(
    private val binder: AddEditTopicBinder,
    private val content: String,
    private val successCallback: (Any?) -> Unit,
    private val failureCallback: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : Function1<String, Unit> {
    /**
     * The content argument is only stored; triggerSendApi sends the content passed to the
     * constructor.
     */
    override operator fun invoke(content: String) {
        binder.currentContent = content
        binder.triggerSendApi(this.content, successCallback, failureCallback)
    }
}
