/*
 * Adapts the SDK attachments callback to the module's handler types: non-empty results go to the
 * success handler and SDK exceptions go to the failure handler.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachmentsList
import com.zoho.desk.asap.asap_tickets.databinders.AttachmentsLoadedHandler
import com.zoho.desk.asap.asap_tickets.databinders.DispatcherLeaveOnFailure

/** SDK callback wrapper that forwards attachment results to Kotlin lambdas. */
internal class AttachmentsDownloadCallback(
    failure: DispatcherLeaveOnFailure,
    private val onSuccess: AttachmentsLoadedHandler
) : ZDPortalCallback.AttachmentsCallback {

    private val onFailure = failure

    override fun onAttachmentsDownloaded(attachmentsList: ASAPAttachmentsList) {
        // An empty list is reported as a failure with code 104, not as an empty success, so the
        // success handler only ever receives a non-empty list.
        if (attachmentsList.data.isEmpty()) {
            onFailure(ZDPortalException(104, "No data"))
        } else {
            onSuccess(attachmentsList.data)
        }
    }

    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
    }
}
