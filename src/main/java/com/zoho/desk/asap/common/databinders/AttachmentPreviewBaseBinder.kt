/*
 * Shows a single attachment preview. Its data arrives as JSON in the opening bundle, and its
 * download status arrives later as navigation results. initialize parses the attachment,
 * subscribes for results under its id and reports success. onResultData turns each result into
 * either an error state or calls to the subclass's updateDownloadState and onAttachmentStatus.
 * getZPlatformHeaderData hands the parsed attachment to the header, keyed by its id, or the stored
 * error while one is showing; retryAction clears that error and redraws.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

abstract class AttachmentPreviewBaseBinder(c: Context) : ZDPortalDetailsBinder(c) {
    /**
     * The subclass must assign this before updateDownloadState uses it.
     */
    lateinit var progressView : ZPlatformViewData
    var isDownloading : Boolean = false
    var attachmentData: ZDPortalAttachmentData? = null
        private set
    /**
     * Set only from a downloadFailed result, and replayed by the header while the error is
     * showing.
     */
    private var exception: ZDPortalException? = null

    override fun getZPlatformHeaderData(onHeaderSuccess: (ZPlatformContentPatternData) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit) {
        if(isErrorShowing) {
            invokeOnFail(onFail, exception)
            return
        }
        attachmentData?.let {
            onHeaderSuccess.invoke(ZPlatformContentPatternData(it.attachment.id, it))
        } ?: run {
            onFail(ZPlatformUIProtoConstants.ZPUIStateType.noData)
        }
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, detailUIHandler, navigationHandler)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        val previewattachDataJson = bundle?.getString("previewAttachment")
        val type = object : TypeToken<ZDPortalAttachmentData>() {}.type
        // A bundle without this key leaves attachmentData null, so no result subscription is made
        // and the header later reports noData.
        attachmentData = Gson().fromJson(previewattachDataJson, type)
        attachmentData?.attachment?.id?.let {
            navHandler?.subscribeForResult(it)
        }
        onSuccess.invoke()
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        if (requestKey == attachmentData?.attachment?.id) {
            val status = bundle?.getString("attachmentStatus")
            // A "downloaded" status takes the path below with downloading false, which hides the
            // progress view.
            if(status == "downloadFailed") {
                exception = gson.fromJson(bundle?.getString("errorData"), ZDPortalException::class.java)
                uiHandler?.renderUIState(zdpCommonUtil.getErrorState(exception))
                return
            }
            updateDownloadState(status == "downloading")
            onAttachmentStatus(status)
        }
    }

    abstract fun updateDownloadState(downloading: Boolean)

    open fun onAttachmentStatus(status: String?) {

    }

    override fun retryAction() {
        super.retryAction()
        isErrorShowing = false
        uiHandler?.refresh()
    }

}
