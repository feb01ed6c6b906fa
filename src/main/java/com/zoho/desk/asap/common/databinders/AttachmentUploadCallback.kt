/*
 * Receives the outcome of one attachment upload and reconciles it with the binder's
 * uploadedAttachment map, which is keyed by local attachment id, its pendingCount and the progress
 * UI. On success and on failure alike, it deletes the local copy from the app's attachment folder
 * and lowers pendingCount by one.
 */
package com.zoho.desk.asap.common.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse
import com.zoho.desk.asap.common.utils.Attachment
import java.io.File

class AttachmentUploadCallback(val binder: ZDPortalEditListBinder, val attachment: Attachment) :
    ZDPortalCallback.UploadAttachmentCallback {
    override fun onAttachmentUploaded(response: ASAPAttachmentUploadResponse?) {
        // The map is updated only when the response carries a server id; the file cleanup and the
        // count change below run either way.
        response?.id?.also { attachmentId ->
            if (binder.uploadedAttachment[attachment.id] == null) {
                // The attachment was removed while uploading, so drop it on the server too
                binder.deleteAttachments(attachmentId)
            } else {
                // The same Attachment object is marked uploaded, given its server id and stored
                // back under its local id.
                attachment.also {
                    it.isUploaded = true
                    it.responseId = attachmentId
                }.also { binder.uploadedAttachment[attachment.id] = it }
            }
        }
        val attachmentDir = File(binder.deskFileHandler.context.filesDir, "zoho_desk_asap_attachments")
        if (attachmentDir.exists()) {
            // File(attachment.name).name keeps only the last path segment, so a name of "a/b.pdf"
            // deletes "b.pdf" inside the folder.
            File(attachmentDir, File(attachment.name).name).delete()
        }
        binder.pendingCount = binder.pendingCount - 1
        attachment.isUploaded = true
        binder.setProgress(attachment, isUploaded = true)
    }

    override fun onException(e: ZDPortalException?) {
        binder.handleErrorToast(e)
        binder.pendingCount = binder.pendingCount - 1
        // Dropping the entry means this attachment is no longer held as uploaded before the count
        // is refreshed below.
        binder.uploadedAttachment.remove(attachment.id)
        val attachmentDir = File(binder.deskFileHandler.context.filesDir, "zoho_desk_asap_attachments")
        if (attachmentDir.exists()) {
            File(attachmentDir, File(attachment.name).name).delete()
        }
        binder.updateAttachmentCount()
        attachment.isUploadFailed = true
        // The message is null when no exception object was passed.
        binder.setProgress(attachment, e?.errorMsg)
    }

    override fun attachProgress(f: Float) {
        // The fraction is stored on the attachment before the binder redraws its progress.
        attachment.progress = f
        binder.setProgress(attachment, isUploaded = true)
    }

}
