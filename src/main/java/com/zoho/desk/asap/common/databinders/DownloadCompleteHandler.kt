/*
 * Runs when a download finishes. It drops the attachment's position from the owner's pending
 * positions, refreshes the download icon and sends a downloaded status under the attachment id.
 * When a target URI was given, it also copies the stored attachment file there.
 */
package com.zoho.desk.asap.common.databinders

import android.net.Uri
import android.os.Bundle
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData

/** Download finished: report it through the navigation result bundle. */
internal class DownloadCompleteHandler(
    private val owner: AttachmentPreviewBinder2,
    private val attachmentData: ZDPortalAttachmentData,
    private val downloadUri: Uri?
) : (Int?) -> Unit {

    override fun invoke(attachPos: Int?) {
        owner.pendingPositions.remove(attachmentData.attachPos)
        owner.updateDownloadIcon()
        owner.navHandler?.let { nav ->
            val attachId = attachmentData.attachment.id
            val result = Bundle()
            result.putString("attachmentStatus", "downloaded")
            // The preview binder treats this status as not downloading and hides its progress
            // view.
            nav.setResult(attachId, result)
        }
        downloadUri?.let { uri ->
            owner.deskFileHandler.writeToUri(
                uri,
                owner.deskFileHandler.getAttachmentFile(attachmentData.attachment.id, attachmentData.attachment.name)
            )
        }
    }
}
