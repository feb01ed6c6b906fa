/*
 * Callback that resets the details binder's attachment download views to the not-started state.
 */
package com.zoho.desk.asap.common.databinders

import com.zoho.desk.asap.common.utils.AttachmentStatus

internal class DownloadNotStartedAction2(private val detailsBinder: ZDPortalDetailsBinder) : Function0<Unit> {
    override fun invoke() {
        detailsBinder.updateAttachmentDownloadViews(AttachmentStatus.DOWNLOAD_NOT_STARTED)
    }
}
