/*
 * A concrete preview that binds an image item and a progress bar and keeps only one of them
 * visible. bindItems shows or hides each from isDownloading and keeps both views, so
 * updateDownloadState can later flip them and push each change to the container segment. Retry
 * also tells the parent screen, under the attachment id, to try again.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData

class AttachmentPreviewBinder(c: Context) : AttachmentPreviewBaseBinder(c) {
    lateinit var imageData : ZPlatformViewData

    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        val attachData = data.data as ZDPortalAttachmentData
        items.forEach {
            when (it.key) {
                "attachmentImage" -> {
                    it.setHide(isDownloading)
                    imageData = it
                    val attach = attachData.attachment
                    // The type icon is always set, and a URL is added only when the name is an
                    // image, so other files show just the icon.
                    val resId = attachmentUtil.getAttachmentResource(attach.name)
                    val bitmap: String? = if (deskCommonUtil.isImg(attach.name)) {
                        attachmentUtil.getAttachmentImgURL(attachData)
                    } else null
                    it.setImageData(nativeImage = deskCommonUtil.getDrawable(context, resId), imageUrl = bitmap)
                }
                "documentPreviewProgressBar" -> {
                    it.setHide(!isDownloading)
                    progressView = it
                }
            }
        }

        return items
    }

    /**
     * bindItems must have bound both items first, because reading an unassigned lateinit view
     * throws.
     */
    override fun updateDownloadState(downloading: Boolean) {
        isDownloading = downloading
        progressView.setHide(!downloading)
        uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, progressView)
        imageData.setHide(downloading)
        uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, imageData)
    }

    override fun retryAction() {
        super.retryAction()
        attachmentData?.attachment?.id?.let {
            // This is sent after the base retry has cleared the error and refreshed.
            navHandler?.setParentResult(it, Bundle().apply {
                this.putBoolean("isRetry", true)
            })
        }
    }

}
