/*
 * Reports a failed download to the screen subscribed under the attachment id.
 */
package com.zoho.desk.asap.common.databinders

import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData

/** Download failed: report the error through the navigation result bundle. */
internal class DownloadErrorHandler(
    private val owner: AttachmentPreviewBinder2,
    private val attachmentData: ZDPortalAttachmentData
) : (ZDPortalException?) -> Unit {

    override fun invoke(exception: ZDPortalException?) {
        owner.navHandler?.let { nav ->
            val attachId = attachmentData.attachment.id
            val result = Bundle()
            result.putString("attachmentStatus", "downloadFailed")
            // The preview binder reads this back with Gson into a ZDPortalException to pick its
            // error state. Nothing is sent when there is no navigation handler.
            result.putString("errorData", owner.gson.toJson(exception))
            nav.setResult(attachId, result)
        }
    }
}
