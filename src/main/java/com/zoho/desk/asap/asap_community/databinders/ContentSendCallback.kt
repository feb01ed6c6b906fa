/*
 * Stores the content it receives on the binder, then triggers the send API with the stored
 * callbacks.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic

class ContentSendCallback(
    private val binder: AddEditTopicBinder,
    private val content: String,
    private val successCallback: (CommunityTopic) -> Unit,
    private val failureCallback: (ZDPortalException) -> Unit
) : Function1<String, Unit> {
    /**
     * The parameter shadows the property: the received value goes into currentContent, while the
     * send uses the content given at construction.
     */
    override operator fun invoke(content: String) {
        binder.currentContent = content
        binder.triggerSendApi(this.content, successCallback, failureCallback)
    }
}
