/*
 * Completion callback for an attachment download. It marks the attachment downloaded by id in the
 * binder, ignoring the progress argument, and then copies the downloaded content into the local
 * attachment path.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Intent
import com.zoho.desk.asap.common.utils.DownloadStatus
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData

class AttachmentDownloadCallback(
    private val binder: TicketPropertiesBinder,
    private val attachmentData: ZDPortalAttachmentData,
    private val intent: Intent
) : (Int?) -> Unit {

    override fun invoke(progress: Int?) {
        binder.updateDownloadProgress(DownloadStatus.DOWNLOADED, attachmentData.attachment.id)
        // Without a data URI on the intent nothing is copied, even though the status was already
        // set to downloaded.
        intent.data?.let {
            binder.deskFileHandler.copyAttachments(
                it,
                binder.deskFileHandler.getAttachmentPath(
                    attachmentData.attachment.id,
                    attachmentData.attachment.name
                )
            )
        }
    }


}
