/*
 * Shows a fixed list of attachments and lets the user preview one or save it to a chosen document.
 * Rows are built once from attachmentsList and cached in currentListData, which every later lookup
 * reads. A tap stores the tapped row in selectedAttachment before navigating, so getBundle and
 * onResultData act on that row afterwards. A download first opens the document writer; when its
 * result intent returns, the row is marked as downloading and the file goes to attachmentUtil with
 * handlers bound to this binder.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.common.utils.DownloadStatus
import com.zoho.desk.asap.common.utils.ZDPAttachmentListData
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ZDPortalAttachmentsBridge(
    c: Context,
    var attachmentsList: List<ASAPAttachment>?,
    var id1: String,
    var id2: String?,
    var attachType: Int,
    var onNoAttachments: () -> Unit
) : ZDPortalListBinder(c) {

    /**
     * Replaced on each action; while null the preview gets no start position and a download result
     * is ignored.
     */
    private var selectedAttachment: ZDPortalAttachmentData? = null

    fun updateDownloadProgress(status: DownloadStatus, uniqueId: String) {
        // When no row has this uniqueId nothing changes; otherwise only the matched row is
        // redrawn.
        currentListData.firstOrNull() {
            it.uniqueId == uniqueId
        }?.let {
            (it.data as ZDPAttachmentListData).attachmentStatus = status
            uiHandler?.updateData(it)
        }
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The count passed along is 0 when attachmentsList is null.
        return attachmentUtil.bindAttachments(data, items, attachmentsList?.size ?: 0)
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // Expects a content pattern carrying ZDPAttachmentListData; it is stored before the branch
        // so getBundle, called while building the preview navigation, sees this row.
        selectedAttachment =
            ((data as ZPlatformContentPatternData).data as ZDPAttachmentListData).attachmentData
        when (actionKey) {
            "onAttachmentClick" -> {
                zdpCommonUtil.triggerAttachmentEvent(false, attachType)
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add()
                        .setNavigationKey("asapAttachmentPreviewBaseScreen")
                        .passData(getBundle(actionKey)).build()
                )
            }
            "zpAttachmentDownload" -> {
                zdpCommonUtil.triggerAttachmentEvent(true, attachType)
                selectedAttachment?.attachment?.let { attachment ->
                    navHandler?.startNavigation(
                        ZPlatformNavigationData()
                            .setRequestKey(actionKey)
                            .setNavigationKey("startDocumentWriter")
                            .setDocumentWriterData(
                                attachment.name,
                                deskCommonUtil.getAttachmentType(attachment.name) ?: "document/*"
                            ).build()
                    )
                }
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        return super.getBundle(actionKey).apply {
            if (actionKey == "onAttachmentClick") {
                // The preview gets the whole list serialized from currentListData plus the tapped
                // row's attachPos.
                putString(
                    "attachmentPreviewData",
                    attachmentUtil.parseAttachmentsFromPatternData(currentListData)
                )
                selectedAttachment?.let {
                    putInt("selectedAttachment", it.attachPos)
                }
            }
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        key: String?,
        forceRefresh: Boolean
    ) {
        // Rows are built only on the first call; later calls, forceRefresh included, return the
        // cache, so later changes to attachmentsList are not shown.
        if (currentListData.isEmpty()) {
            currentListData = attachmentUtil.getAttachmentsData(
                attachmentsList, id1, id2, attachType, true
            )
        }
        onListSuccess.invoke(currentListData)
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported at once, since the data is already in memory, before the list-item
        // segment is rendered.
        onSuccess.invoke()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    fun markAsDownloaded() {
        currentListData.forEach {
            (it.data as ZDPAttachmentListData).attachmentStatus = DownloadStatus.DOWNLOADED
            uiHandler?.refresh()
        }
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        when (requestKey) {
            "zpAttachmentDownload" -> {
                (bundle?.get("ZPlatformResultIntent") as Intent?)?.let {
                    // Runs only when the result has an intent and a row was selected; the row is
                    // found by attachment id, so its uniqueId must equal that id for the progress
                    // to show.
                    selectedAttachment?.let { data ->
                        updateDownloadProgress(
                            DownloadStatus.DOWNLOADING,
                            data.attachment!!.id
                        )

                        attachmentUtil.checkAndDownloadFile(
                            data,
                            false,
                            ResetDownloadProgressHandler(this, data),
                            DownloadSuccessHandler(this, data, it)
                        )
                    }
                }
            }
        }
    }
}
