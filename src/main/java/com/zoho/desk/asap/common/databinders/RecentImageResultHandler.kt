/*
 * Applies a recent-image picker result Bundle to an AttachmentBinder: an added image is
 * size-checked and appended as an attachment, and a removed image is dropped from the binder and
 * reported back as a navigation result under ResultAttachments.
 */
package com.zoho.desk.asap.common.databinders

import android.os.Bundle
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class RecentImageResultHandler(private val binder: AttachmentBinder) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        // A null or non-Bundle argument throws here; the add and remove keys are checked
        // independently, add first.
        val bundle = any as Bundle
        bundle.getParcelable<Attachment>("AddRecentImage")?.let {
            it.isFileSizeExceeded = binder.isSizeExceeded(it.size)
            // Oversized files are flagged as upload failures as well as size-exceeded.
            it.isUploadFailed = it.isFileSizeExceeded
            binder.addAttachments(arrayListOf(AttachmentBinder.createAttachmentPattern(it)), false)
        }
        bundle.getParcelable<Attachment>("RemoveRecentImage")?.let {
            // Removal only happens if the image's id is present in uploadedAttachments; otherwise
            // the key is ignored.
            binder.uploadedAttachments[it.id]?.apply {
                val attachment = data as Attachment
                binder.removeAttachment(ZPlatformContentPatternData(attachment.id, attachment))
                val resultBundle = Bundle()
                resultBundle.putParcelable("RemoveAttachment", attachment)
                binder.navHandler?.setResult("ResultAttachments", resultBundle)
            }
        }
    }
}
