/*
 * On a failed download, resets the attachment's progress, keyed by its id, through the bridge to
 * not started, whatever exception is passed.
 */
package com.zoho.desk.asap.common.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.DownloadStatus
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData

internal class ResetDownloadProgressHandler(
    private val bridge: ZDPortalAttachmentsBridge,
    private val attachData: ZDPortalAttachmentData
) : (ZDPortalException?) -> Unit {

    override fun invoke(exception: ZDPortalException?) {
        bridge.updateDownloadProgress(DownloadStatus.DOWNLOAD_NOT_STARTED, attachData.attachment.id)
    }
}
