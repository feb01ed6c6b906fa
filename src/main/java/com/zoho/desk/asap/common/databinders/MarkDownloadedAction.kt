/*
 * Callback that marks the bridge's attachment as downloaded, if a bridge exists, then refreshes
 * download views to DOWNLOADED.
 */
package com.zoho.desk.asap.common.databinders

import com.zoho.desk.asap.common.utils.AttachmentStatus

internal class MarkDownloadedAction(private val detailsBinder: ZDPortalDetailsBinder) : () -> Unit {
    override fun invoke() {
        detailsBinder.attachmentsBridge?.markAsDownloaded()
        detailsBinder.updateAttachmentDownloadViews(AttachmentStatus.DOWNLOADED)
    }
}
