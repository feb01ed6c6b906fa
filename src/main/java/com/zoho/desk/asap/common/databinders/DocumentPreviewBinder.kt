/*
 * Shows one document attachment as a file-type icon, a preview button and a progress bar, and
 * opens it in a document viewer. If the file is already on disk, a preview tap opens the viewer at
 * once. Otherwise the binder marks the preview as pending, swaps the button for the progress bar
 * and asks the parent, through setParentResult, to download the file. When onAttachmentStatus
 * later reports "downloaded", the pending preview opens. retryAction asks for the download again,
 * with flags that say whether a preview is still wanted.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.DeskFileHandler2
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.bumptech.glide.load.model.GlideUrl
import java.io.File

class DocumentPreviewBinder(context: Context) : AttachmentPreviewBaseBinder(context) {

    // Set when the user asked for a preview, so the viewer opens once the download finishes
    var previewActionPending = false
    /**
     * Assigned only in bindItems, so updateDownloadState must not run before the items are bound.
     */
    lateinit var buttonData: ZPlatformViewData

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Items are matched by exact key; items with other keys are returned unchanged.
        items.forEach { item ->
            when (item.key) {
                "attachmentFileTypeImage" -> {
                    item.setImageData(
                        nativeImage = attachmentData?.attachment?.let {
                            // The icon is chosen from the attachment's name; with no attachment
                            // bound, nativeImage stays null.
                            deskCommonUtil.getDrawable(context, attachmentUtil.getAttachmentResource(it.name))
                        }
                    )
                }
                "documentPreviewButton" -> {
                    // The button and the progress bar take opposite hide values, so only one of
                    // them shows for the current isDownloading.
                    item.hide = isDownloading
                    buttonData = item
                }
                "documentPreviewProgressBar" -> {
                    item.hide = isDownloading.not()
                    // Kept, together with buttonData, so updateDownloadState can toggle both
                    // later.
                    progressView = item
                }
                "documentActionView" -> {
                    item.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_view))
                    // doPerform checks the same flag, so when download is disabled this action is
                    // hidden and its click is ignored.
                    item.hide = DeskCommonUtil.getInstance().isAttachmentDownloadEnabled.not()
                }
            }
        }
        return items
    }

    override fun downloadImage(photoUrl: String, onCompletion: (GlideUrl?, String?) -> Unit) {
        // Nothing is fetched here. The URL is handed back wrapped in GlideUrl, with no second
        // value.
        onCompletion(GlideUrl(photoUrl), null)
    }

    /**
     * Sets both views' hide flags and passes each changed item to updateSegmentItemUI.
     */
    override fun updateDownloadState(downloading: Boolean) {
        isDownloading = downloading
        progressView.hide = downloading.not()
        uiHandler?.updateSegmentItemUI(ZPSegmentType.container, progressView)
        buttonData.hide = downloading
        uiHandler?.updateSegmentItemUI(ZPSegmentType.container, buttonData)
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The base class handles the action first, for every key.
        super.doPerform(actionKey, data)
        if (actionKey == "documentPreviewClick" && DeskCommonUtil.getInstance().isAttachmentDownloadEnabled) {
            // Set before the disk check and cleared right away if the file already exists.
            previewActionPending = true
            attachmentData?.attachment?.also { attachment ->
                val file = File(deskFileHandler.getFilePath(attachment.id, attachment.name))
                if (file.exists()) {
                    previewActionPending = false
                    getPreviewData()?.also { previewData ->
                        navHandler?.startNavigation(
                            ZPlatformNavigationData()
                                .setNavigationKey("startDocumentViewer")
                                .setDocumentPreviewData(previewData.first, previewData.second ?: "*/*")
                                .build()
                        )
                    }
                } else {
                    // Not downloaded yet: ask the parent to download it
                    attachmentData?.also {
                        // The progress bar is shown before the download request goes to the
                        // parent.
                        updateDownloadState(true)
                        // The attachment id is the result key and the Bundle is empty; a retry
                        // uses the same key with isRetry and isPreviewAction set.
                        navHandler?.setParentResult(it.attachment.id, Bundle())
                    }
                }
            }
        }
    }

    override fun retryAction() {
        super.retryAction()
        if (previewActionPending) {
            // Only a pending preview marks the binder as downloading here, and the views are not
            // refreshed at this point.
            isDownloading = true
        }
        attachmentData?.attachment?.id?.also { id ->
            navHandler?.setParentResult(id, Bundle().also {
                it.putBoolean("isRetry", true)
                it.putBoolean("isPreviewAction", previewActionPending)
            })
        }
    }

    override fun onAttachmentStatus(status: String?) {
        // Other status values leave the flag set, so a later "downloaded" still opens the viewer.
        if (previewActionPending && status == "downloaded") {
            previewActionPending = false
            // Unlike the direct open in doPerform, this navigation also calls passOn().
            getPreviewData()?.also { previewData ->
                navHandler?.startNavigation(
                    ZPlatformNavigationData()
                        .setNavigationKey("startDocumentViewer")
                        .passOn()
                        .setDocumentPreviewData(previewData.first, previewData.second ?: "*/*")
                        .build()
                )
            }
        }
    }

    /**
     * Returns a FileProvider content URI, using the authority packageName plus FILE_AUTHORITY,
     * paired with the type worked out from the name; returns null when no attachment is bound.
     */
    fun getPreviewData(): Pair<Uri, String?>? {
        attachmentData?.attachment?.also { attachment ->
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ZDPAttachmentUtil.FILE_AUTHORITY,
                File(DeskFileHandler2(context).getFilePath(attachment.id, attachment.name))
            )
            val type = deskCommonUtil.getAttachmentType(attachment.name)
            return uri to type
        }
        return null
    }
}
