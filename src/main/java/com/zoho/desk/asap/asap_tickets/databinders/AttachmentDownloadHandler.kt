/*
 * Acts as a callback that ignores the exception it receives and passes the attachment's id back to
 * the properties binder with the not-started status.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.DownloadStatus
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData

/**
 * Failure handler for an attachment download: resets the attachment's progress to
 * DOWNLOAD_NOT_STARTED.
 */
internal class AttachmentDownloadHandler(
    private val propertiesBinder: TicketPropertiesBinder,
    private val attachmentData: ZDPortalAttachmentData
) : (ZDPortalException?) -> Unit {
    override fun invoke(e: ZDPortalException?) {
        // The exception is never inspected, so every failure resets the attachment the same way.
        propertiesBinder.updateDownloadProgress(
            DownloadStatus.DOWNLOAD_NOT_STARTED,
            attachmentData.attachment.id
        )
    }
}
