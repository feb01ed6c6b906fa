package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.DeskFileHandler2
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.ZPlatformEditListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Base of the portal's forms (ticket, topic, article feedback, reply and comment editors): the
 * handlers, the field errors, the top bar (back, title, send, attach and its count, progress), the
 * attachments the attachment screen hands back (uploaded as they come, removed ones deleted on
 * send), sending once the uploads are done, and the discard alert on back.
 */
abstract class ZDPortalEditListBinder(c: Context) : ZPlatformEditListDataBridge {

    val context = c
    var uiHandler: ZPlatformOnEditListUIHandler? = null
    var navHandler: ZPlatformOnNavigationHandler? = null
    val deskCommonUtil: DeskCommonUtil = DeskCommonUtil.getInstance()
    val zdpCommonUtil = ZDPCommonUtil.getInstance(c)
    val prefUtil: ZohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(c)
    val attachmentUtil = ZDPAttachmentUtil.getInstance(c)
    val deskFileHandler = DeskFileHandler2(c)
    var gson = Gson()
    var reqKey = ""
    var screenTitle: String = ""
    var isErrorShowing = false
    var isdataloading = false
    var isSaveAsDraft = false
    var hasAttachPerm = true
    /** Largest file the attachment screen lets through, in bytes. */
    var fileSizeAllowed = 20_000_000L
    /** Set once the form may close without the discard alert (sent, or discard confirmed). */
    var canNavigateToPreviousBinder = false
    /** The toast shown for a failed request other than a network error. */
    var serverErrorMsg: String? = null

    // The no-data error state's texts and images; a screen may set its own before failing.
    var noDataErrorRes: Int = R.string.DeskPortal_Nodatamsg_general
    var noDataErrorDesc: String = ""
    var noDataErrorImg = R.drawable.zdp_ic_no_data
    var noDataErrorImgDark = R.drawable.zdp_ic_no_data_night

    /** The warning holder and warning label of each row, by row id. */
    val errorViewHolderMap = HashMap<String, ZPlatformViewData>()
    val errorViewMap = HashMap<String, ZPlatformViewData>()
    private val shownErrors = HashMap<String, String?>()

    /** The form's attachments by local id; responseId is the server id once uploaded. */
    val uploadedAttachment = LinkedHashMap<String, Attachment>()
    /** Server ids of removed attachments, deleted when the form is sent. */
    val toDelete = ArrayList<String>()
    var attachmentCountView: ZPlatformViewData? = null
    private var titleView: ZPlatformViewData? = null
    private var sendWhenUploaded = false

    /** Uploads still running; a send asked for meanwhile goes once it drops to 0. */
    var pendingCount = 0
        set(value) {
            field = value
            if (value <= 0 && sendWhenUploaded) {
                sendWhenUploaded = false
                // The send shows its own loader once the fields pass.
                hideLoader()
                sendAction()
            }
        }

    override fun initialize(
        savedInstanceState: Bundle?,
        onInitialised: () -> Unit,
        onUiState: (ZPUIStateType) -> Unit,
        uiHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        this.uiHandler = uiHandler
        navHandler = navigationHandler
        reqKey = savedInstanceState?.getString("reqKey") ?: reqKey
        savedInstanceState?.getString("screenTitle")?.let { screenTitle = it }
        navigationHandler.subscribeForResult("ResultAttachments")
    }

    /** Sets the title and redraws it; named apart from screenTitle's own JVM setter. */
    @JvmName("updateScreenTitle")
    fun setScreenTitle(title: String) {
        screenTitle = title
        titleView?.let {
            it.setData(title)
            uiHandler?.updateSegmentItemUI(ZPSegmentType.topNavigationBar, it)
        }
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.forEach {
            when (it.key) {
                "zpback" -> it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_back))
                "zpscreentitle" -> {
                    titleView = it
                    it.setData(screenTitle)
                }
                "zpsend" -> it.isHide = isdataloading
                "zpattachment" -> {
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_attach))
                    it.isHide = isdataloading || !hasAttachPerm || !deskCommonUtil.isAttachmentUploadEnabled
                }
                "zpattachmentcount" -> {
                    attachmentCountView = it
                    it.isHide = uploadedAttachment.isEmpty()
                    it.setData(uploadedAttachment.size.toString())
                }
                "zpIndicatorView" -> it.isHide = !isdataloading
            }
        }
        return items
    }

    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        return zdpCommonUtil.bindPoweredBy(items)
    }

    override fun bindDataError(uiStateType: ZPUIStateType, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        isErrorShowing = true
        return zdpCommonUtil.bindErrorData(
            uiStateType, items, R.string.DeskPortal_Errormsg_server_error_general,
            deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_server_error_desc),
            deskCommonUtil.getString(context, noDataErrorRes),
            noDataErrorDesc = noDataErrorDesc,
            noDataTitle = if (deskCommonUtil.isDarkTheme()) noDataErrorImgDark else noDataErrorImg
        )
    }

    override fun onListRendered() {
        isErrorShowing = false
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        when (actionKey) {
            "zpsend" -> checkAttachmentsAndSend()
            "zpattachment", "zpUploadAttachment" -> navHandler?.startNavigation(
                ZPlatformNavigationData.invoke().passOn().add().setNavigationKey("asapAttachmentUploadScreen")
                    .passData(getBundle("zpUploadAttachment")).build()
            )
            "zpback", "backPress" -> onBackKeyPressed()
            "zpRetry" -> retryAction()
        }
    }

    open fun getBundle(actionKey: String): Bundle {
        return Bundle().apply {
            putString("reqKey", actionKey)
            when (actionKey) {
                "zpUploadAttachment" -> {
                    putParcelableArrayList("existingAttachments", ArrayList(uploadedAttachment.values))
                    putLong("fileSize", fileSizeAllowed)
                }
                "discardAlert" -> {
                    putString("alertTitle", deskCommonUtil.getString(context, R.string.DeskPortal_Alert_discard_title))
                    putString("alertPositiveButton", deskCommonUtil.getString(context, R.string.DeskPortal_Options_discard))
                }
            }
        }
    }

    open fun retryAction() {
    }

    /** The back arrow of the top bar; the discard alert comes from onBackPressed. */
    open fun onBackKeyPressed() {
        navHandler?.onBackPressed()
    }

    /** Whether leaving the form asks first; forms with typed content override it. */
    open fun needToShowAlert(): Boolean = false

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? {
        if (!canNavigateToPreviousBinder && !isdataloading && needToShowAlert()) {
            navHandler?.startNavigation(
                ZPlatformNavigationData.invoke().setRequestKey("discardAlert").add().passOn()
                    .setNavigationKey("asapAlertDialogScreen").passData(getBundle("discardAlert")).build()
            )
            return Pair(true, Pair(reqKey, Bundle()))
        }
        return super.onBackPressed()
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        when (requestKey) {
            "discardAlert" -> if (bundle?.getString("alertRes") == "zdp_alert_ok") {
                canNavigateToPreviousBinder = true
                navHandler?.onBackPressed()
            }
            "ResultAttachments" -> {
                bundle?.getParcelableArrayList<Attachment>("AddAttachment")?.forEach { uploadAttachment(it) }
                bundle?.getParcelable<Attachment>("RemoveAttachment")?.let { removeAttachment(it) }
            }
        }
    }

    /** The send action of the form; subclasses check their fields and send. */
    open fun sendAction() {
    }

    /** Sends now, or once the running uploads have finished. */
    fun checkAttachmentsAndSend() {
        if (pendingCount > 0) {
            sendWhenUploaded = true
            showLoader()
        } else {
            sendAction()
        }
    }

    /** Closes the form, handing bundle back under the request key it was opened with. */
    fun setResultAndFinishForm(bundle: Bundle) {
        canNavigateToPreviousBinder = true
        navHandler?.setResultAndFinish(reqKey, bundle)
    }

    /**
     * Shows msg under the row id when isValid is false. A valid check hides the row's error if it
     * is the one shown, or any error when msg is empty, so two checks on one field don't undo each
     * other.
     */
    fun enableDisableError(id: String, msg: String?, isValid: Boolean) {
        val shown = shownErrors[id]
        if (isValid) {
            if (!shownErrors.containsKey(id) || (!msg.isNullOrEmpty() && msg != shown)) return
            shownErrors.remove(id)
        } else {
            shownErrors[id] = msg
            errorViewMap[id]?.let {
                it.setData(msg)
                uiHandler?.updateListItemUI(id, it)
            }
        }
        errorViewHolderMap[id]?.let {
            it.isHide = isValid
            uiHandler?.updateListItemUI(id, it)
        }
    }

    fun showLoader() {
        uiHandler?.renderUIState(ZPUIStateType.load)
    }

    fun hideLoader() {
        uiHandler?.renderUIState(ZPUIStateType.load, false)
    }

    fun handleErrorToast(e: ZDPortalException?) {
        uiHandler?.showToast(
            zdpCommonUtil.checkForNetworkErrorMessage(e) ?: serverErrorMsg
            ?: deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_server_error_general)
        )
    }

    open fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        screen: ZDPEvents.EventScreen?,
        source: ZDPEvents.EventSource? = null,
        id: String? = null
    ) {
        deskCommonUtil.checkAndTriggerEvent(eventName, screen, source, id)
    }

    // Attachments

    /** Uploads file for callback; the forms that take attachments send it to their module's API. */
    open fun uploadToServer(callback: ZDPortalCallback.UploadAttachmentCallback, file: File?, params: HashMap<String, String>?) {
    }

    /** Deletes an uploaded attachment; the forms add their module's API call. */
    open fun deleteFromServer(callback: ZDPortalCallback.AttachmentDeleteCallback, attachmentId: String?, params: HashMap<String, String>?) {
        toDelete.remove(attachmentId)
    }

    fun deleteAttachments(attachmentId: String) {
        deleteFromServer(EmptyAttachmentDeleteListener(), attachmentId, null)
    }

    /**
     * Takes the attachments a ticket, topic or comment already has (type as in
     * ZDPortalAttachmentData), shown from their download URLs.
     */
    fun setAttachments(attachments: List<ASAPAttachment>, attachId: String, attachId2: String?, type: Int) {
        attachments.forEach {
            val data = ZDPortalAttachmentData().also { d ->
                d.attachment = it
                d.attachId = attachId
                d.attachId2 = attachId2
                d.type = type
            }
            uploadedAttachment[it.id] = Attachment(
                url = attachmentUtil.getAttachmentImgURL(data), size = it.size?.toLongOrNull() ?: 0,
                name = it.name ?: "", id = it.id, isUploaded = true, responseId = it.id
            )
        }
        updateAttachmentCount()
    }

    fun clearAttachments() {
        uploadedAttachment.clear()
        toDelete.clear()
        updateAttachmentCount()
    }

    fun updateAttachmentCount() {
        attachmentCountView?.let {
            it.isHide = uploadedAttachment.isEmpty()
            it.setData(uploadedAttachment.size.toString())
            uiHandler?.updateSegmentItemUI(ZPSegmentType.topNavigationBar, it)
        }
    }

    /**
     * Tells the attachment screen how an upload goes: progressOnly for progress and completion,
     * otherwise the row is redrawn with errorMsg (a failed upload).
     */
    fun setProgress(attachment: Attachment, errorMsg: String? = null, isUploaded: Boolean = false) {
        navHandler?.setResult("uploadAttachmentStatus", Bundle().apply {
            putParcelable("attachData", attachment)
            putBoolean("isUpdateProgressOnly", isUploaded)
            putString("currentModule", errorMsg)
        })
    }

    private fun removeAttachment(attachment: Attachment) {
        uploadedAttachment.remove(attachment.id)?.takeIf { it.isUploaded && it.responseId.isNotEmpty() }?.let {
            toDelete.add(it.responseId)
        }
        updateAttachmentCount()
    }

    /** Copies the picked file into the app's files and uploads the copy. */
    private fun uploadAttachment(attachment: Attachment) {
        uploadedAttachment[attachment.id] = attachment
        updateAttachmentCount()
        pendingCount += 1
        (uiHandler?.getViewModelScope() ?: CoroutineScope(Dispatchers.Main)).launch {
            val file = withContext(Dispatchers.IO) { copyToUploadDir(attachment) }
            uploadToServer(AttachmentUploadCallback(this@ZDPortalEditListBinder, attachment), file, null)
        }
    }

    private fun copyToUploadDir(attachment: Attachment): File? {
        return try {
            val dir = File(context.filesDir, "zoho_desk_asap_attachments").apply { mkdirs() }
            val file = File(dir, File(attachment.name).name)
            val uri = attachment.uri
            when {
                uri != null -> context.contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(file).use { input.copyTo(it) }
                }
                attachment.url.isNotEmpty() -> File(attachment.url).copyTo(file, true)
                else -> FileOutputStream(file).use { attachment.bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            file
        } catch (e: Exception) {
            null
        }
    }
}
