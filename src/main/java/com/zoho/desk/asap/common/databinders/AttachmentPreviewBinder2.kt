/*
 * Shows a swipeable preview pager with one page per attachment, built from the JSON list and the
 * start index passed in the bundle. The selected index drives the title, the download icon and
 * which attachment a save acts on. Pressing download checks the network or a cached copy and then
 * opens a document writer with request key "zpDownload". Its result comes back through
 * onResultData, which either copies the cached file or starts a download. Preview pages can also
 * send results keyed by attachment id. pendingPositions records pages with downloads in flight,
 * and the download icon is hidden for those pages.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.util.ZohoDeskUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.io.File

class AttachmentPreviewBinder2(c: Context) : ZDPortalDetailsBinder(c) {

    /**
     * Index into previewData of the page on screen. It starts at 0, is set from the bundle and
     * then from each page change, and picks the attachment for header, title, save and icon
     * updates.
     */
    private var selectedPosition = 0
    private var titleView : ZPlatformViewData? = null
    /**
     * Assigned only when the top bar binds "zpdownloadicon", so updateDownloadIcon checks
     * isInitialized before touching it.
     */
    private lateinit var downloadIconView : ZPlatformViewData
    /**
     * List order is page order, so selectedPosition and pendingPositions are indexes into this
     * list.
     */
    private var previewData : ArrayList<ZDPortalAttachmentData> = arrayListOf()
    /**
     * Entries are added without checking for an existing one, so an index can appear more than
     * once, and a single remove drops only one copy.
     */
    val pendingPositions = arrayListOf<Int>()

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
    ) {
        // Reports the current index under the same key that initialize reads it from.
        val key = "selectedAttachment"
        onHeaderSuccess(ZPlatformContentPatternData(key, selectedPosition))
    }

    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String,
    ): ArrayList<ZPlatformPageContentPatternData> {
        val data = arrayListOf<ZPlatformPageContentPatternData>()

        previewData.forEach { attachmentData ->
            val id = attachmentData.attachment.id
            // The attachment name alone decides between the image and document preview screens.
            val type =
                if (deskCommonUtil.isImg(attachmentData.attachment.name)) "asapImagePreviewScreen" else
                    "asapDocumentPreviewScreen"
            val previewDetail = ZPlatformPageContentPatternData(id, type)
            // Each page gets its whole attachment record as JSON under "previewAttachment".
            val bundle = android.os.Bundle()
            bundle.putString(
                "previewAttachment",
                com.google.gson.Gson().toJson(attachmentData)
            )
            previewDetail.data = bundle
            data.add(previewDetail)
        }

        // The pages match previewData one to one, so the list is empty if initialize found no
        // "attachmentPreviewData".
        return data
    }

    override fun initialize(
        bundle: android.os.Bundle?,
        onSuccess: VoidAction,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, detailUIHandler, navigationHandler)
        bundle?.let {
            // Bundle.getInt returns 0 when the key is absent, so the first page is the default.
            selectedPosition = it.getInt("selectedAttachment")
        }

        bundle?.getString("attachmentPreviewData")?.let {
            // This replaces the whole list, so the start index read above must be a valid index
            // into the new list.
            previewData = com.google.gson.Gson().fromJson(it, object : TypeToken<ArrayList<ZDPortalAttachmentData>>() {}.type)
        }

        // Rendering happens only after both fields are set, so the pager is built from the
        // restored list and index.
        this.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        this.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)

        onSuccess()
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // The title and download items are kept so that page changes can update them in place.
        items.forEach { viewData ->
            when(viewData.key) {
                "zpback" -> {
                    viewData.setImageData(null, ContextCompat.getDrawable(context, R.drawable.zdp_ic_arrow_back))
                }
                "zpscreentitle" -> {
                    titleView = viewData
                }
                "zpdownloadicon" -> {
                    // The icon hides when downloads are disabled, and updateDownloadIcon only runs
                    // when they are enabled, so it stays hidden.
                    viewData.hide = !DeskCommonUtil.getInstance().isAttachmentDownloadEnabled()
                    viewData.setImageData(null, ContextCompat.getDrawable(context, R.drawable.zdp_ic_action_download))
                    downloadIconView = viewData
                }
            }
        }
        return items
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The controllers item gets both the string form and the raw value of the pattern data; it
        // gets null when there is no data.
        items.find { it.key == "attachmentPreviewControllers" }?.setData(data.data?.toString(), rawData = data.data)
        return items
    }

    override fun onPageSelected(
        recordId: String,
        fieldName: String,
        position: Int
    ) {
        super.onPageSelected(recordId, fieldName, position)
        // The index must be stored before updateDownloadIcon runs, because that method reads it.
        selectedPosition = position

        // The position is used directly as an index, so it must lie within previewData.
        val selectedFileName = previewData[position].attachment.name
        titleView?.let { titleView ->
            titleView.setData(selectedFileName)?.let {
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, it)
            }
        }

        updateDownloadIcon()
    }

    override fun doPerform(
        actionKey: String,
        data: ZPlatformPatternData?
    ) {
        super.doPerform(actionKey, data)
        if (actionKey == "zpDownload") {
            // A press of the download button starts the save flow as a first attempt, not a retry.
            openAttachment(false)
        }
    }

    override fun onResultData(
        requestKey: String,
        bundle: android.os.Bundle?
    ) {
        super.onResultData(requestKey, bundle)

        if (requestKey == "zpDownload") {
            (bundle?.get("ZPlatformResultIntent") as android.content.Intent?)?.let { intent ->
                val uri = intent.data
                val selectedAttachmentData = previewData[selectedPosition]
                // If the file is already cached it is copied straight to the destination; nothing
                // is saved when the URI is null.
                if (File(deskFileHandler.getFilePath(selectedAttachmentData.attachment.id,
                        selectedAttachmentData.attachment.name)).exists()) {
                    if (uri != null) {
                        deskFileHandler.saveFile(uri, deskFileHandler.getFilePath(selectedAttachmentData.attachment.id,
                            selectedAttachmentData.attachment.name))
                    }
                } else {
                    // Otherwise the page is told the file is downloading, the index is marked
                    // pending, and the completion handler receives the destination.
                    navHandler?.setResult(selectedAttachmentData.attachment.id,
                        android.os.Bundle().apply {
                            putString("attachmentStatus", "downloading")
                        })
                    pendingPositions.add(selectedPosition)
                    updateDownloadIcon()

                    attachmentUtil.downloadFile(
                        selectedAttachmentData,
                        DownloadErrorHandler(this, selectedAttachmentData),
                        DownloadCompleteHandler(this, selectedAttachmentData, uri)
                    )
                }
            }
        }

        // Results keyed by an attachment id come from preview pages. A retry from the page
        // re-downloads without a destination, any other retry restarts the save flow, and a first
        // request marks the requesting page pending.
        previewData.find { it.attachment.id == requestKey }?.let { previewAttachment ->
            if (bundle != null && bundle.getBoolean("isRetry")) {
                // A retry from the preview page itself downloads with a null destination, so
                // nothing is written out for the user.
                if (bundle.getBoolean("isPreviewAction")) {
                    attachmentUtil.downloadFile(
                        previewAttachment,
                        DownloadErrorHandler(this, previewAttachment),
                        DownloadCompleteHandler(this, previewAttachment, null)
                    )
                } else {
                    openAttachment(true)
                }
            } else {
                // indexOf finds the page index of the requesting attachment so that its icon state
                // can be tracked.
                pendingPositions.add(previewData.indexOf(previewAttachment))
                updateDownloadIcon()

                attachmentUtil.downloadFile(
                    previewAttachment,
                    DownloadErrorHandler(this, previewAttachment),
                    DownloadCompleteHandler(this, previewAttachment, null)
                )
            }
        }
    }

    private fun openAttachment(isRetry: Boolean) {
        // Always acts on the page currently selected, whatever page raised the request.
        val selectedAttachmentData = previewData[selectedPosition]
        zdpCommonUtil.triggerAttachmentEvent(true, selectedAttachmentData.type, true)

        // The writer opens only when the device is online or the file is already cached locally.
        if (ZohoDeskUtil.isConnectedToNetwork(context) || File(deskFileHandler.getFilePath(selectedAttachmentData.attachment.id,
                selectedAttachmentData.attachment.name)).exists()) {
            if (isRetry) {
                // A retry clears the earlier pending mark before opening the writer again.
                pendingPositions.remove(selectedAttachmentData.attachPos)
                updateDownloadIcon()
            }
            selectedAttachmentData.attachment.let { attachment ->
                navHandler?.startNavigation(
                    ZPlatformNavigationData()
                        .setRequestKey("zpDownload")
                        .setNavigationKey("startDocumentWriter")
                        .passOn()
                        .add()
                        .setDocumentWriterData(attachment.name,
                            deskCommonUtil.getAttachmentType(
                                attachment.name)).build())
            }
        } else {
            // When offline with no cache, only a first attempt adds a pending mark, because a
            // retry already has one. The page then gets "downloadFailed" with a code 101 error as
            // JSON.
            if (!isRetry) {
                pendingPositions.add(selectedPosition)
                updateDownloadIcon()
            }
            navHandler?.setResult(selectedAttachmentData.attachment.id, android.os.Bundle().apply {
                putString("attachmentStatus", "downloadFailed")
                putString("errorData", gson.toJson(
                    ZDPortalException(
                        101,
                        "No Network connection"
                    )
                ))
            })
        }
    }

    fun updateDownloadIcon() {
        // Example: with pendingPositions [2], the icon is hidden on page 2 and shown on page 1.
        if (::downloadIconView.isInitialized && DeskCommonUtil.getInstance().isAttachmentDownloadEnabled()) {
            // Hide the download icon while the selected attachment has a pending download
            downloadIconView.hide = pendingPositions.size != 0 && pendingPositions.contains(selectedPosition)
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, downloadIconView)
        }
    }
}
