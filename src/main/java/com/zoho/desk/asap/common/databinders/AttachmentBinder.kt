/*
 * Runs an attachment screen. It builds attachments from file, photo and camera results, checks
 * each one's size against a limit, lists them as rows with progress and error states, and reports
 * additions and removals to the caller under "ResultAttachments". initialize seeds rows from the
 * incoming bundle and starts a permission check. The permission callbacks decide whether the
 * recent-images strip is set up. onResultData takes picker intents, upload status updates and
 * delete confirmations, and doPerform handles actions on rows. The uploadedAttachments map is the
 * shared state: it supplies the list data, the count in the title and the 50-row cap.
 */
package com.zoho.desk.asap.common.databinders

import android.Manifest
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.io.File
import java.util.UUID

/**
 * Binder for the attachment list screen, holding the attachment state that the list, the
 * navigation bars and the result callbacks all read and change.
 */
class AttachmentBinder(c: Context):ZDPortalListBinder(c) {
    /**
     * Set from outside through setCameraFile and read only when a "Camera" result arrives. While
     * it is null, that result is ignored.
     */
    private var cameraFile: File?=null
    /**
     * Seeded from the bundle's "existingAttachments" on a fresh start. The same list is handed to
     * RecentImagesBinder, and removeAttachment removes entries from it.
     */
    private var attachments:ArrayList<Attachment> = ArrayList()
    private var currentModule:String?=null
    /**
     * Insertion-ordered map from attachment id to row data. Its values are the list contents, in
     * the order they were added, and its size is the count shown in the title.
     */
    internal val uploadedAttachments = LinkedHashMap<String, ZPlatformContentPatternData>()
    /**
     * READ_MEDIA_IMAGES on API 33 (TIRAMISU) and above, READ_EXTERNAL_STORAGE below that.
     */
    private val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    private val cameraPermission = Manifest.permission.CAMERA
    /**
     * Holds only the permissions that attachmentUtil reports as declared, so an undeclared
     * permission is never checked or requested.
     */
    private val permissionsToRequest = ArrayList<String>()
    /**
     * Three states: null before any result, true once setupRecentImages has run, and false after
     * the storage request is denied. initialize checks permissions only while it is null.
     */
    private var storagePermissionGranted:Boolean?=null
    /**
     * Starts as true and stays true whenever a permission result has no CAMERA entry.
     */
    private var cameraPermissionGranted = true
    private var collectionView:ZPlatformViewData?=null
    private var titleView:ZPlatformViewData?=null
    /**
     * Limit in bytes used by isSizeExceeded. initialize overwrites it with the bundle's "fileSize"
     * value whenever a bundle is passed.
     */
    private var maxFileSize = 20000000L
    private var recentImagesBinder:RecentImagesBinder?=null
    /**
     * downloadImage matches this prefix ignoring case, so both "http" and "https" URLs go to the
     * parent loader.
     */
    private val urlPrefix = "http"
    /**
     * Progress view for each attachment id, captured in bindListItem so that progress-only status
     * updates can change that one view without rebinding the row.
     */
    private val progressViews = HashMap<String, ZPlatformViewData>()

    /**
     * The steps run in order: set up the parent, set the title, build the permission list, read
     * the size limit, seed rows, render the four segments, check permissions, subscribe to upload
     * status, and finally report success.
     */
    override fun initialize(bundle: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        val title = deskCommonUtil.getString(context!!, R.string.DeskPortal_Label_attachments)
        setScreenTitle(title)
        if (attachmentUtil.isPermissionDeclared(context!!, storagePermission)) {
            permissionsToRequest.add(storagePermission)
        }
        if (attachmentUtil.isPermissionDeclared(context!!, cameraPermission)) {
            permissionsToRequest.add(cameraPermission)
        }
        bundle?.let {
            maxFileSize = it.getLong("fileSize")
        }
        // Rows are seeded only when there is no saved instance state.
        if (uiHandler?.getSavedInstanceState() == null) {
            attachments = bundle?.getParcelableArrayList<Attachment>("existingAttachments") as ArrayList<Attachment>
            attachments.forEach {
                // Each seeded attachment becomes a row keyed by its id, using the error pattern
                // when it is marked as failed.
                uploadedAttachments[it.id] = createAttachmentPattern(it)
            }
        }

        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader)
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        // The check runs only while the storage result is still unknown.
        if(storagePermissionGranted == null){
            listUIHandler.checkPermissions(permissionsToRequest.toTypedArray())
        }
        // Without this subscription, the "uploadAttachmentStatus" branch of onResultData would get
        // no updates.
        navHandler?.subscribeForResult("uploadAttachmentStatus")
        onSuccess.invoke()
    }

    internal fun getCameraFile(): File? {
        return cameraFile
    }

    internal fun setCameraFile(cameraFile: File?) {
        this.cameraFile = cameraFile
    }

    /**
     * Gives the latest camera permission result, or true if no result has mentioned CAMERA.
     */
    internal fun isCameraPermissionGranted(): Boolean {
        return cameraPermissionGranted
    }


    /**
     * Returns null for a null uri. A "file" uri is read directly from disk, with its path stored
     * as url, and gives null if the file is missing. Any other scheme is read through the content
     * resolver using the display name and size columns. Both isFileSizeExceeded and isUploadFailed
     * come from the same size test, so an oversized file shows up as an error row. Each attachment
     * gets a fresh random UUID as its id.
     */
    private fun createAttachment(context: Context, uri: Uri?): Attachment? {
        var attachment: Attachment? = null
        if (uri != null) {
            // equals on the nullable scheme string does not throw when the scheme is null; a null
            // scheme simply takes the content-resolver branch.
            if (uri.scheme.equals("file")) {
                uri.path?.let {
                    val file = File(it)
                    if (file.exists()) {
                        val size = file.length()
                        val name = file.name
                        attachment = Attachment(url = it, size = size, name = name, isFileSizeExceeded = isSizeExceeded(size), isUploadFailed = isSizeExceeded(size), id = UUID.randomUUID().toString())
                    }
                }
            } else {
                val projection = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
                // For content URIs the Attachment is built before the query. A null cursor, an
                // empty result, a missing column or a swallowed exception returns null instead.
                attachment = Attachment()
                var attachmentCursor: Cursor? = null
                try {
                    attachmentCursor = context.contentResolver.query(uri, projection, null, null, null) ?: return null
                    if (attachmentCursor != null) {
                        val nameIndex = attachmentCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex = attachmentCursor.getColumnIndex(OpenableColumns.SIZE)
                        // moveToFirst returns false for an empty cursor, and getColumnIndex
                        // returns -1 for a missing column.
                        if (!attachmentCursor.moveToFirst() || nameIndex < 0 || sizeIndex < 0) return null
                        attachment?.uri = uri
                        attachment?.size = attachmentCursor.getLong(sizeIndex)
                        attachment?.name = attachmentCursor.getString(nameIndex)
                        attachment?.isFileSizeExceeded = isSizeExceeded(attachment?.size ?: 0)
                        attachment?.isUploadFailed = isSizeExceeded(attachment?.size ?: 0)
                        attachment?.id = UUID.randomUUID().toString()
                    }
                } catch (e: Exception) {
                    attachment = null
                } finally {
                    // The finally block also runs on the early returns above, so an opened cursor
                    // is closed on every path.
                    attachmentCursor?.close()
                }
            }
        }
        return attachment
    }

    /**
     * The test is strictly greater than. With a 20,000,000 limit, a 20,000,000-byte file passes
     * and a 20,000,001-byte file is flagged.
     */
    internal fun isSizeExceeded(size: Long): Boolean {
        if (size > maxFileSize) {
            return true
        } else {
            return false
        }
    }

    /**
     * Denied permissions are requested again with a popup. The recent-images strip is set up
     * unless storage is among the denied permissions. Since undeclared permissions are never
     * checked, a result that lacks storage also sets it up.
     */
    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        super.onCheckPermissionsResult(permissionsResult)
        val permissionsToRequestPopup = permissionsResult.filter { !it.permissionGranted }.map { it.permission }
        cameraPermissionGranted = permissionsResult.firstOrNull { it.permission == Manifest.permission.CAMERA }?.permissionGranted ?: true
        if (permissionsToRequestPopup.isNotEmpty()) {
            uiHandler?.requestPermissions(permissionsToRequestPopup.toTypedArray())
        }
        if (!permissionsToRequestPopup.contains(storagePermission)) {
            setupRecentImages()
        }
    }



    /**
     * The parent handles the action first, then this binder reacts to its own action keys.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "zpDone" -> {
                navHandler?.onBackPressed()
            }
            "zpRetry" -> {
                // Retry switches the row back to the upload pattern, clears the failed flag, and
                // uses the update path of addAttachments, which refreshes the row and reports it
                // as added.
                data as ZPlatformContentPatternData
                data.patternKey = "zpUpLoadAttachmentPattern"
                val attachment = data.data as Attachment
                attachment.isUploadFailed = false
                addAttachments(arrayListOf(data), true)
            }

            "deleteAttachment" -> {
                // A failed row is removed at once, with no confirmation. Any other row opens a
                // confirmation dialog under request key "deleteAttachment", and its answer is
                // handled in onResultData.
                val contentData = data as ZPlatformContentPatternData? ?: return
                val attachment = (contentData.data as Attachment)
                if (attachment.isUploadFailed) {
                    removeAttachment(contentData)
                    return
                }
                val alertBundle = getBundle("deleteAttachment")
                alertBundle.putParcelable("removedAttachment", attachment)
                navHandler?.apply {
                    startNavigation(ZPlatformNavigationData()
                        .setRequestKey("deleteAttachment")
                        .add()
                        .passOn()
                        .setNavigationKey("asapAlertDialogScreen")
                        .passData(alertBundle)
                        .build())
                }
            }
        }
    }

    /**
     * When isUpdate is false, each item is inserted as a new row. Oversized items are stored and
     * shown but left out of addList, so they are never reported. When isUpdate is true, the first
     * item is reported and the last one's row is updated; these are the same row for the
     * single-item lists doPerform passes. Example: the map holds 49 rows and a batch brings 3
     * normal files. The first is added, making 50, the second hits the cap, and only the first is
     * reported.
     */
    internal fun addAttachments(attachmentList: ArrayList<ZPlatformContentPatternData>, isUpdate: Boolean) {
        val bundle = Bundle()
        val addList = ArrayList<Attachment>()
        if (!isUpdate) {
            attachmentList.forEach{
                val attachment = it.data as Attachment
                if (attachment.isFileSizeExceeded) {
                    // The map is empty only while the no-data row from getZPlatformListData is
                    // showing, so the list is refreshed before the first real row is inserted.
                    if (uploadedAttachments.isEmpty()) {
                        uiHandler?.refresh()
                    }
                    uiHandler?.insertData(it)
                    uploadedAttachments[attachment.id] = it
                    return@forEach
                }
                // The cap of 50 counts every stored entry, including oversized error rows. When it
                // is hit, a toast is shown and the method returns at once, skipping the rest of
                // the batch; rows already added from it are still reported.
                if (uploadedAttachments.size < 50) {
                    if (uploadedAttachments.isEmpty()) {
                        uiHandler?.refresh()
                    }
                    uploadedAttachments[attachment.id] = it
                    uiHandler?.insertData(it)
                    addList.add(attachment)
                } else {
                    uiHandler?.showToast(deskCommonUtil.getString(context!!, R.string.DeskPortal_Errormsg_upload_attachment_general))
                    recentImagesBinder?.removeAttachment(attachment)
                    updateTitle(true)
                    if (addList.isNotEmpty()) {
                        bundle.putParcelableArrayList("AddAttachment", addList)
                        navHandler?.setResult("ResultAttachments", bundle)
                    }
                    return
                }
            }
            updateTitle(true)
        } else {
            val attachment = attachmentList[0].data as Attachment
            addList.add(attachment)
            uiHandler?.updateData(attachmentList.last())
        }
        // "AddAttachment" can be an empty list, for example when every item in the batch was
        // oversized.
        bundle.putParcelableArrayList("AddAttachment", addList)
        navHandler?.setResult("ResultAttachments", bundle)
    }

    /**
     * Does nothing until bindTopNavigation has captured the title view. Pass false while that view
     * is being bound and true to push the change to the top bar afterward.
     */
    private fun updateTitle(isUpdate:Boolean) {
        titleView?.let {
            // The count is the map size, which includes oversized error rows.
            it.setData(deskCommonUtil.getString(context!!, R.string.DeskPortal_Label_form_attachments, R.string.DeskPortal_Label_form_attachments, R.string.DeskPortal_Label_attachments, uploadedAttachments.size.toString()))
            if(isUpdate) {
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, it)
            }
        }
    }

    /**
     * Removes the entry by data.uniqueId, which matches the attachment id for rows built by
     * createAttachmentPattern and onResultData. Once the last row is gone, the list is refreshed
     * so the no-data row comes back.
     */
    internal fun removeAttachment(data:ZPlatformContentPatternData) {
        val attachment = (data.data as Attachment)
        recentImagesBinder?.removeAttachment(attachment)
        uiHandler?.removeData(data)
        uploadedAttachments.remove(data.uniqueId)
        attachments.remove(attachment)
        updateTitle(true)
        if (uploadedAttachments.isEmpty()) {
            uiHandler?.refresh()
        }
    }

    /**
     * Sets the done label and keeps the title view so that later count changes can update it.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        items.forEach {
            it?.let {
                when(it.key) {
                    "zpDoneLabel" -> {
                        it.setData(deskCommonUtil.getString(context!!, R.string.DeskPortal_Options_done))
                    }

                    "zpscreentitle" -> {
                        this.titleView = it
                        updateTitle(false)
                    }
                }
            }
        }
        return items
    }

    /**
     * The recent-images view is made visible and connected only when the binder exists and storage
     * is granted. It is kept in either case so that setupRecentImages can show it later.
     */
    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindBottomNavigation(items)
        items.forEach {
            it?.let {
                when(it.key) {
                    "zpAssertCollectionView" -> {
                        recentImagesBinder?.let { binder ->
                            if (storagePermissionGranted == true) {
                                it.setHide(false)
                                it.setListDataBridge(binder)
                            }
                        }
                        collectionView = it
                    }

                    "zpAssertActionsCollectionView" -> {
                        // The action strip gets an AssetActionBinder, with this binder wrapped in
                        // a CameraUriProvider.
                        it.setListDataBridge(
                            AssetActionBinder(
                                context!!,CameraUriProvider(this)))
                    }
                }
            }
        }
        return items
    }





    /**
     * Returns every stored row in insertion order and ignores searchText and isNextPage. When the
     * map is empty, it sets the attachment empty-state icons and text and returns a single no-data
     * row.
     */
    override fun getZPlatformListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
                                      onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, searchText: String?, isNextPage: Boolean) {
        if (uploadedAttachments.size > 0) {
            onListSuccess.invoke(uploadedAttachments.values.toCollection(ArrayList()))
        } else {
            noDataErrorImg = R.drawable.zdp_ic_attachment
            noDataErrorImgDark = R.drawable.zdp_ic_attachment_night
            noDataErrorHeaderRes = R.string.DeskPortal_Nodatamsg_tickets_attachments
            noDataErrorDescRes = ""
            onListSuccess.invoke(arrayListOf(ZPlatformContentPatternData("", patternKey = "zpNoDataPattern")))
        }
    }

    /**
     * Binds one attachment row. A no-data row is handed to the parent's no-data binding instead.
     */
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        if(data.patternKey == "zpNoDataPattern") {
            return super.bindDataError(ZPlatformUIProtoConstants.ZPUIStateType.noData, items)
        }
        val attachment = data.data as Attachment
        items.forEach {
            when(it!!.key) {
                "attachedFileName" -> {
                    it.setData(attachment.name)
                }
                "attachedFileErrorMsgLabel" -> {
                    // The label is hidden unless the row failed or is oversized. When
                    // currentModule is "No Network connection", a failed row shows the no-internet
                    // text. Otherwise a row that is both failed and oversized shows the size
                    // error, and any other shown error uses the generic upload failure text.
                    it.setHide(!attachment.isUploadFailed && !attachment.isFileSizeExceeded)
                    val messageRes = if (attachment.isUploadFailed && currentModule == "No Network connection") {
                        R.string.DeskPortal_Error_message_noInternet
                    } else if (attachment.isUploadFailed && attachment.isFileSizeExceeded) {
                        R.string.DeskPortal_Errormsg_upload_attachment_size
                    } else {
                        R.string.DeskPortal_Attachment_uploadFail
                    }
                    it.setData(deskCommonUtil.getString(context!!, messageRes))
                }

                "zpRetryIcon" -> {
                    // Shown on every row, failed or not, whenever currentModule equals "No Network
                    // connection".
                    it.setHide(currentModule != "No Network connection")
                    val retryDrawable = deskCommonUtil.getDrawable(context!!, R.drawable.zdp_ic_action_retry)
                    it.setImageData(null, retryDrawable, null, null)
                }

                "zpProgressView" -> {
                    progressViews[attachment.id] = it
                    it.setData(null,null,attachment.progress.toInt())
                    // The bar is hidden once the upload is done, has failed, is oversized, or
                    // reports negative progress.
                    it.setHide(attachment.isUploaded || attachment.isUploadFailed || attachment.isFileSizeExceeded || attachment.progress.toInt() < 0)
                }

                "attachedFileRemoveIcon" -> {
                    val removeDrawable = deskCommonUtil.getDrawable(context!!, R.drawable.zdp_ic_action_delete)
                    it.setImageData(null, removeDrawable, null, null)
                }

                "attachedImageView" -> {
                    // A non-image file shows only its type icon. An image shows the type icon as a
                    // placeholder, plus a source taken from url, then uri, then bitmap, in that
                    // order. An image with none of these leaves the view as it was.
                    var drawable: Drawable?
                    var url: String? = null
                    var uri: Uri? = null
                    var bitmap:Bitmap?=null
                    if (!deskCommonUtil.isImg(attachment.name)) {
                        drawable = deskCommonUtil.getDrawable(context!!, attachmentUtil.getAttachmentResource(attachment.name))
                    } else {
                        if (attachment.url.isNotEmpty()) {
                            drawable = deskCommonUtil.getDrawable(context!!, attachmentUtil.getAttachmentResource(attachment.name))
                            url = attachment.url
                        } else if (attachment.uri != null) {
                            drawable = deskCommonUtil.getDrawable(context!!, attachmentUtil.getAttachmentResource(attachment.name))
                            uri = attachment.uri
                        } else if(attachment.bitmap!=null) {
                            bitmap = attachment.bitmap
                            drawable = deskCommonUtil.getDrawable(context!!, attachmentUtil.getAttachmentResource(attachment.name))
                         } else {
                            return@forEach
                        }
                    }
                    // The fourth argument is the uri when one is set and the bitmap otherwise; it
                    // is null when the url path was taken.
                    it.setImageData(null, drawable, url, uri ?: bitmap)
                }
            }
        }
        return items
    }

    /**
     * A local path, such as the file path from a camera or "file" attachment, is passed back
     * unchanged with no GlideUrl instead of being downloaded.
     */
    override fun downloadImage(photoUrl: String, onCompletion: (com.bumptech.glide.load.model.GlideUrl?, String?) -> Unit) {
        if(photoUrl.startsWith(urlPrefix,true)) {
            super.downloadImage(photoUrl, onCompletion)
        } else {
            onCompletion.invoke(null, photoUrl)
        }
    }

    /**
     * Binds the info header that shows the maximum-attachment note and its icon.
     */
    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.forEach {
            when(it!!.key) {
                "zpMaxAttachmentInfoLabel" -> {
                    it.setData(deskCommonUtil.getString(context!!, R.string.DeskPortal_Label_maximum_attachment_limit))
                }

                "zpInfoIcon" -> {
                    val infoDrawable = deskCommonUtil.getDrawable(context!!, R.drawable.zdp_ic_field_info)
                    it.setImageData(null, infoDrawable, null, null)
                }
            }
        }
        return items
    }

    /**
     * Marks storage as granted and builds the recent-images binder over the shared attachments
     * list. If the bottom collection view is already bound, it is shown and pushed to the bottom
     * bar now; otherwise bindBottomNavigation attaches it when it binds.
     */
    private fun setupRecentImages() {
        storagePermissionGranted = true
        recentImagesBinder = RecentImagesBinder(context!!, attachments,RecentImageResultHandler(this))
        collectionView?.let {
            it.setHide(false)
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar, it.setListDataBridge(recentImagesBinder!!))
        }
    }

    companion object {
        /**
         * The row's uniqueId is the attachment id, which is what removeAttachment and the status
         * updates use as the map key.
         */
        fun createAttachmentPattern(attachment: Attachment):ZPlatformContentPatternData {
            return ZPlatformContentPatternData(attachment.id, attachment, if (attachment.isUploadFailed) "zpErrorAttachmentPattern" else "zpUpLoadAttachmentPattern")
        }
    }

    /**
     * For "deleteAttachment", it adds the title and the positive-button text to the parent's
     * bundle for the confirmation dialog.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        if (actionKey == "deleteAttachment") {
            bundle.putString("alertTitle", deskCommonUtil.getString(context!!, R.string.DeskPortal_Attachment_remove_Title))
            bundle.putString("alertPositiveButton", deskCommonUtil.getString(context!!, R.string.DeskPortal_Options_delete))
        }
        return bundle
    }

    /**
     * If storage is granted, the recent images are set up. Otherwise storagePermissionGranted
     * becomes false, and bindBottomNavigation keeps the strip hidden.
     */
    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        super.onRequestPermissionsResult(permissionsResult)
        if (permissionsResult.any { it.permission == storagePermission && it.permissionGranted }) {
            setupRecentImages()
        } else {
            storagePermissionGranted = false
        }
        cameraPermissionGranted = permissionsResult.firstOrNull { it.permission == Manifest.permission.CAMERA }?.permissionGranted ?: true
    }

    /**
     * Handles every result key this screen uses: delete confirmations, picker results, upload
     * status and camera captures.
     */
    override fun onResultData(requestKey: String, result: Bundle?) {
        super.onResultData(requestKey, result)
        when (requestKey) {
            "deleteAttachment" -> {
                // Only the "zdp_alert_ok" answer removes the row. The row is rebuilt from the
                // parceled attachment, keyed by its id, and the removal is reported as
                // "RemoveAttachment".
                if(result?.getString("alertRes") == "zdp_alert_ok") {
                    result?.let {
                        it.getParcelable<Attachment>("removedAttachment")?.let { attachment ->
                            removeAttachment(ZPlatformContentPatternData(attachment.id, attachment))
                            val bundle = Bundle()
                            bundle.putParcelable("RemoveAttachment", attachment)
                            navHandler?.setResult("ResultAttachments", bundle)
                        }
                    }
                }
            }
            "Files", "Photo" -> {
                // A multi-select result arrives as clipData. More than 10 items shows a toast and
                // adds nothing. Otherwise each uri is converted, unreadable ones are dropped, and
                // the rest go in one batch. A single pick arrives as intent.data instead.
                result?.let {
                    it.getParcelable<Intent>("ZPlatformResultIntent")?.let { intent ->
                        intent.clipData?.let { clipData ->
                            if (clipData.itemCount > 10) {
                                uiHandler?.showToast(deskCommonUtil.getString(context!!, R.string.DeskPortal_Toastmsg_maximum_attachment_selection_limit))
                                return
                            }
                            val attachments = ArrayList<ZPlatformContentPatternData>()
                            for (i in 0 until clipData.itemCount) {
                                val itemUri = clipData.getItemAt(i).uri
                                val attachment = createAttachment(context!!, itemUri)
                                attachment?.let { attach ->
                                    attachments.add(createAttachmentPattern(attach))
                                }
                            }
                            addAttachments(attachments, false)
                        } ?:run {
                            intent.data?.let { uri ->
                                val attachment = createAttachment(context!!, uri)
                                attachment?.let { attach ->
                                    addAttachments(arrayListOf(createAttachmentPattern(attach)), false)
                                }
                            }
                        }
                    }
                }
            }

            "uploadAttachmentStatus" -> {
                // Each status replaces the stored row with a fresh one built from the parceled
                // attachment. A progress-only update changes just the captured progress view. A
                // full update also records currentModule, which drives the network error text and
                // the retry icon on every row.
                result ?: return
                val attachment = result.getParcelable<Attachment>("attachData")
                attachment?.let {
                    val data = createAttachmentPattern(it)
                    uploadedAttachments[it.id] = data
                    val isProgressOnly = result.getBoolean("isUpdateProgressOnly")
                    if (isProgressOnly) {
                        progressViews[it.id]?.let { view->
                            view.setData(null,null,it.progress.toInt())
                            view.setHide(it.isUploaded)
                            uiHandler?.updateData(data, view)
                        }
                    } else {
                        currentModule = result.getString("currentModule")
                        uiHandler?.updateData(data)
                    }
                }
            }

            "Camera" -> {
                // The photo is read from cameraFile, and its path becomes the url. The file length
                // sets both the oversized flag and the failed flag, so an oversized photo shows as
                // an error row.
                cameraFile?.let { file ->
                    val size = file.length()
                    val name = file.name
                    val path = file.path
                    val exceedSize = isSizeExceeded(file.length())
                    val failed = isSizeExceeded(file.length())
                    val attachmentInfo =
                        Attachment(id = UUID.randomUUID().toString(), url = path,
                            size = size, name = name, isFileSizeExceeded = exceedSize, isUploadFailed = failed)
                    val data = createAttachmentPattern(attachmentInfo)
                    addAttachments(arrayListOf(data), false)
                }
            }
        }
    }
}
