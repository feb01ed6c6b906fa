/*
 * Marks the attachment as downloaded through the bridge. Then, if the download intent carries a
 * data URI, it copies the saved attachment file there.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Intent
import android.net.Uri
import com.zoho.desk.asap.common.utils.DownloadStatus
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData

internal class DownloadSuccessHandler(
    private val bridge: ZDPortalAttachmentsBridge,
    private val attachData: ZDPortalAttachmentData,
    private val downloadIntent: Intent
) : (Int?) -> Unit {

    override fun invoke(attachPos: Int?) {
        bridge.updateDownloadProgress(DownloadStatus.DOWNLOADED, attachData.attachment.id)
        // A null data URI means there is no chosen destination, so only the status changes.
        val scopeUri: Uri? = downloadIntent.data
        if (scopeUri != null) {
            bridge.deskFileHandler.writeToUri(
                scopeUri,
                bridge.deskFileHandler.getAttachmentFile(attachData.attachment.id, attachData.attachment.name)
            )
        }
    }
}
