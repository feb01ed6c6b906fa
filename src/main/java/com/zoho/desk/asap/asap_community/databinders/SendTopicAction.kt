/*
 * Bundles a prepared request body and its success and failure callbacks into a no-argument action.
 * Invoking it passes them to AddEditTopicBinder.triggerSendApi; nothing is sent until invoke runs.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic

class SendTopicAction(
    private val binder: AddEditTopicBinder,
    private val requestBody: String,
    private val onSuccess: (CommunityTopic) -> Unit,
    private val onFail: (ZDPortalException) -> Unit
) : () -> Unit {
    override fun invoke() {
        binder.triggerSendApi(requestBody, onSuccess, onFail)
    }
}
