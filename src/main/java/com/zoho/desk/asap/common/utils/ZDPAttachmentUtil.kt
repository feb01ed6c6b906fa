/*
 * Supports attachment handling for portal screens through one shared instance tied to the first
 * Context it receives. getAttachmentsData wraps API attachments into list rows, and
 * bindAttachmentHolder and bindAttachments fill view items from those rows, using
 * getAttachmentResource for type icons and getAttachmentImgURL for image previews. Downloads go
 * through checkAndDownloadFile, which reuses a file already at the handler's path or calls
 * downloadFile to pick a portal API by the numeric type. downloadAll runs this for many rows and
 * zips the results into a document the caller picked. The same type codes 1 to 6 drive both URL
 * building and API choice, so those two when blocks must stay in step.
 */
package com.zoho.desk.asap.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalKBAPI
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The constructor is private, so instances come only from getInstance; context, deskCommonUtil and
 * deskFileHandler therefore all belong to the first caller's Context for the life of the process.
 */
class ZDPAttachmentUtil private constructor(private var context: Context) {
    private var deskCommonUtil: DeskCommonUtil = DeskCommonUtil.getInstance()
    /**
     * Gives the directory and file paths that createTempImage, the download check, the save step
     * and the zip step all read.
     */
    private var deskFileHandler: DeskFileHandler2 = DeskFileHandler2(context)


    companion object {
        const val DEFAULT_FILE_WRITER_TYPE = "document/*"
        val FILE_AUTHORITY = ".asap_provider"
        private var INSTANCE: ZDPAttachmentUtil? = null

        // Only the first call's Context is used; any later call returns the same instance and
        // ignores c.
        fun getInstance(c: Context): ZDPAttachmentUtil {
            if (INSTANCE == null) {
                INSTANCE = ZDPAttachmentUtil(c)
            }
            return INSTANCE!!
        }
    }

    /**
     * Returns true only when the app's manifest requests the exact permission string; a missing
     * package or a null permission list both end in false.
     */
    fun isPermissionDeclared(context: Context, permission: String): Boolean {
        try {
            val info =
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            // When requestedPermissions is null the let block is skipped and control reaches the
            // final return false.
            info.requestedPermissions?.let { permissions ->
                return permissions.contains(permission)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Builds a file name from the current time down to the second, so two calls within the same
     * second return the same path.
     */
    fun createTempImage(): File {
        val timeStamp = SimpleDateFormat("yyyyMMd_HHmmss").format(Date())
        val imageFileName = "JPEG_$timeStamp.jpg"
        val directory = deskFileHandler.getDirectory()
        // Creates the handler's directory when absent so that the returned path has an existing
        // parent.
        if (!File(deskFileHandler.getDirectory()).exists()) {
            File(deskFileHandler.getDirectory()).mkdir()
        }
        // Only a File object is returned; nothing is written to disk here.
        return File(directory, imageFileName)
    }

    /**
     * Downloads every row that is not already cached, then writes all of them as one zip into the
     * document at fileUri. Paths are collected in dataList order, so the zip entries follow that
     * order. onFail fires at most once per call, on the first failed download, and onSuccess fires
     * from the group's notify block after the zip is written.
     */
    fun downloadAll(
        dataList: ArrayList<ZDPortalAttachmentData>,
        fileUri: Uri,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        val group = ASAPDispatcherGroup()
        var allSucceeded = true
        // Each batch keeps its own list of paths; the zip step reads it later, when the group
        // notifies.
        val filesArray = ArrayList<String>()
        for (data in dataList) {
            val fileId = data.attachment.id
            val fileName = data.attachment.name
            // The path is recorded before the download starts, so cached and freshly downloaded
            // files both end up in filesArray.
            filesArray.add(deskFileHandler.getFilePath(fileId, fileName))
            // Each enter is matched by the leave in onDownloaded, which checkAndDownloadFile calls
            // at once for a file already on disk or after a successful save.
            group.enter()
            // Per-file toasts are turned off here so that a batch shows at most one error toast,
            // through the onFailed handler below.
            checkAndDownloadFile(
                data = data,
                showErrorToast = false,
                onFailed = { exception ->
                    // Report only the first failure of the batch
                    if (allSucceeded) {
                        allSucceeded = false
                        showToastForDownload(exception)
                        onFail.invoke()
                    }
                },
                onDownloaded = { group.leave() }
            )
        }
        // The block reads filesArray and fileUri, both captured from this call, so concurrent
        // downloadAll calls do not share paths.
        group.notify {
            // Pack all downloaded files into the chosen document
            context.contentResolver.openOutputStream(fileUri)?.use { outputStream ->
                ZipOutputStream(outputStream).use { zipStream ->
                    for (filePath in filesArray) {
                        val file = File(filePath)
                        // Each entry is named by the file's own name without its directory; two
                        // entries with the same name make putNextEntry throw a ZipException.
                        zipStream.putNextEntry(ZipEntry(file.name))
                        file.inputStream().use { it.copyTo(zipStream) }
                        zipStream.closeEntry()
                    }
                }
            }
            // Runs after the use block ends even when openOutputStream returned null and nothing
            // was written.
            onSuccess.invoke()
        }
    }

    /**
     * Keeps only entries whose data is a ZDPAttachmentListData with non-null attachmentData and
     * serialises them with Gson as a JSON array; an empty or unmatched input gives "[]".
     */
    fun parseAttachmentsFromPatternData(data: ArrayList<ZPlatformContentPatternData>): String {
        val list = arrayListOf<ZDPortalAttachmentData?>()
        for (patternData in data) {
            (patternData.data as? ZDPAttachmentListData)?.attachmentData?.let {
                list.add(it)
            }
        }
        val gson = Gson()
        return gson.toJson(list)
    }

    /**
     * Fills the attachment section header; keys not listed in the when are left untouched.
     */
    fun bindAttachmentHolder(items: ArrayList<ZPlatformViewData>, attachmentCount: Int?) {
        for (item in items) {
            when (item.key) {
                "zpAttachmentIcon" -> {
                    item.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context, R.drawable.zdp_ic_action_attach
                        )
                    )
                }
                "zpAttachmentTitle" -> {
                    item.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_attachments))
                }
                "zpAttachmentDownloadLabel" -> {
                    // The download-all label appears only for two or more attachments, and then
                    // only when downloads are enabled; a null or single count always hides it.
                    if (attachmentCount == null || attachmentCount <= 1) {
                        item.setHide(true)
                    } else {
                        item.setHide(!deskCommonUtil.isAttachmentDownloadEnabled())
                        item.setData(
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Label_download_all
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * If data is not a ZDPAttachmentListData or its attachment data or attachment is null, items
     * comes back unchanged. Otherwise each item is filled by its key, and the same list is
     * returned.
     */
    fun bindAttachments(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>,
        position: Int? = null
    ): ArrayList<ZPlatformViewData> {
        (data.data as? ZDPAttachmentListData)?.let { listdata ->
            listdata.attachmentData?.let { attachData ->
                attachData.attachment?.let { attachment ->
                    for (item in items) {
                        when (item.key) {
                            "zpAttachmentImage", "attachmentImage", "attachmentFileTypeImage" -> {
                                // Image attachments get both the type icon and, when
                                // getAttachmentImgURL returns a non-empty string, that URL; an
                                // empty URL is passed as null so only the icon is shown.
                                if (deskCommonUtil.isImg(attachment.name)) {
                                    val attachmentResource = getAttachmentResource(attachment.name)
                                    val attachmentImgURL = getAttachmentImgURL(attachData)
                                    item.setImageData(
                                        null, deskCommonUtil.getDrawable(context, attachmentResource),
                                        if (attachmentImgURL.length > 0) attachmentImgURL else null
                                    )
                                } else {
                                    item.setImageData(
                                        null,
                                        deskCommonUtil.getDrawable(
                                            context, getAttachmentResource(attachment.name)
                                        )
                                    )
                                }
                            }
                            "zpAttachmentTitle", "attachmentName" -> {
                                item.setData(attachment.name)
                            }
                            "zpAttachmentSize", "attachmentSize" -> {
                                item.setData(
                                    DeskCommonUtil.readableFileSize(
                                        attachment.size.toLong()
                                    )
                                )
                            }
                            "zpTickIcon" -> {
                                // The tick shows only in the DOWNLOADED state, the progress view
                                // only in DOWNLOADING, and the download icon only in
                                // DOWNLOAD_NOT_STARTED with downloads enabled, so at most one of
                                // the three is visible at a time.
                                item.setHide(!(listdata.attachmentStatus == DownloadStatus.DOWNLOADED))
                                item.setImageData(
                                    null,
                                    deskCommonUtil.getDrawable(
                                        context,
                                        R.drawable.zdp_ic_select
                                    )
                                )
                            }
                            "zpCountHolder" -> {
                                item.setHide(false)
                            }
                            "zpCountLabel" -> {
                                // The label counts rows past the fourth: position 6 gives "+2",
                                // while position 4, 0 or null gives null.
                                item.setData(
                                    if (position != null && position > 4) {
                                        "+" + (position - 4)
                                    } else {
                                        null
                                    }
                                )
                            }
                            "zpAttachmentDownloadIcon", "zpdownloadicon" -> {
                                item.setHide(
                                    !(DeskCommonUtil.getInstance().isAttachmentDownloadEnabled() && (listdata.attachmentStatus == DownloadStatus.DOWNLOAD_NOT_STARTED))
                                )
                                item.setImageData(
                                    null,
                                    deskCommonUtil.getDrawable(
                                        context,
                                        R.drawable.zdp_ic_action_download
                                    )
                                )
                            }
                            "zpProgressView" -> {
                                item.setHide(!(listdata.attachmentStatus == DownloadStatus.DOWNLOADING))
                            }
                        }
                    }
                }
            }
        }
        return items
    }

    /**
     * Builds the content URL for an attachment from the type code. For example, type 4 with
     * attachId T1, attachId2 H9 and attachment id A7 gives the domain followed by
     * "portal/api/tickets/T1/threads/H9/attachments/A7/content". A null data or a type outside 1
     * to 6 returns an empty string.
     */
    fun getAttachmentImgURL(data: ZDPortalAttachmentData?): String {
        var url = ""
        var domain = ZohoDeskAPIImpl.getDomainFromResponse(context)
        // The path is appended straight after the domain, so the domain string has to end with a
        // slash for the URL to be well formed.
        domain += "portal/api/"
        data?.let { attachData ->
            val attachment = attachData.attachment
            val attachId = attachData.attachId
            val attachId2 = attachData.attachId2
            val appendImgURL = StringBuilder()
            appendImgURL.append(domain)
            when (attachData.type) {
                // Types 1, 3, 4 and 5 use both ids, while types 2 and 6 use only attachId,
                // matching the arguments downloadFile passes for the same codes.
                1 -> appendImgURL.append("kbArticles/").append(attachId).append("/locale/")
                    .append(attachId2)
                2 -> appendImgURL.append("communityTopics/").append(attachId)
                3 -> appendImgURL.append("communityTopics/").append(attachId)
                    .append("/comments/").append(attachId2)
                4 -> appendImgURL.append("tickets/").append(attachId).append("/threads/")
                    .append(attachId2)
                5 -> appendImgURL.append("tickets/").append(attachId).append("/comments/")
                    .append(attachId2)
                6 -> appendImgURL.append("tickets/").append(attachId)
                else -> return url
            }
            appendImgURL.append("/attachments/").append(attachment.id).append("/content")
            url = appendImgURL.toString()
        }
        return url
    }

    /**
     * Maps a file name to a type icon by its lower-cased extension, so "Photo.JPG" gives the jpg
     * icon; an empty name or an unlisted extension gives the unknown icon.
     */
    fun getAttachmentResource(filename: String): Int {
        val imgId = if (!TextUtils.isEmpty(filename)) {
            // The extension is everything after the last dot, so "report.final.pdf" gives
            // "pdf". A name with no dot yields lastIndexOf -1, so the whole
            // name is compared: a file called "pdf" gets the pdf icon.
            when (filename.substring(filename.lastIndexOf('.') + 1)?.lowercase(Locale.getDefault())) {
                "ai" -> R.drawable.zdp_ic_attachment_type_ai
                "au" -> R.drawable.zdp_ic_attachment_type_mp3
                "3gp" -> R.drawable.zdp_ic_attachment_type_mp4
                "aac" -> R.drawable.zdp_ic_attachment_type_mp3
                "aaf" -> R.drawable.zdp_ic_attachment_type_mp4
                "amr" -> R.drawable.zdp_ic_attachment_type_mp3
                "avi" -> R.drawable.zdp_ic_attachment_type_avi
                "bmp" -> R.drawable.zdp_ic_attachment_type_bmp
                "c", "jsp", "php", "xml", "java" -> R.drawable.zdp_ic_attachment_type_xml
                "css" -> R.drawable.zdp_ic_attachment_type_css
                "csv" -> R.drawable.zdp_ic_attachment_type_xls
                "doc" -> R.drawable.zdp_ic_attachment_type_doc
                "dwg" -> R.drawable.zdp_ic_attachment_type_dwg
                "exe" -> R.drawable.zdp_ic_attachment_type_exe
                "fla" -> R.drawable.zdp_ic_attachment_type_fla
                "gif" -> R.drawable.zdp_ic_attachment_type_gif
                "ico", "img", "jpg" -> R.drawable.zdp_ic_attachment_type_jpg
                "js" -> R.drawable.zdp_ic_attachment_type_json
                "m4p" -> R.drawable.zdp_ic_attachment_type_mp4
                "m4v" -> R.drawable.zdp_ic_attachment_type_mp3
                "mkv" -> R.drawable.zdp_ic_attachment_type_mp4
                "mp3" -> R.drawable.zdp_ic_attachment_type_mp3
                "mp4" -> R.drawable.zdp_ic_attachment_type_mp4
                "mov" -> R.drawable.zdp_ic_attachment_type_mp4
                "mpg" -> R.drawable.zdp_ic_attachment_type_mp4
                "odp" -> R.drawable.zdp_ic_attachment_type_fla
                "ods" -> R.drawable.zdp_ic_attachment_type_xls
                "ogg" -> R.drawable.zdp_ic_attachment_type_mp3
                "pdf" -> R.drawable.zdp_ic_attachment_type_pdf
                "png" -> R.drawable.zdp_ic_attachment_type_jpg
                "ppt" -> R.drawable.zdp_ic_attachment_type_ppt
                "psd" -> R.drawable.zdp_ic_attachment_type_psd
                "rar" -> R.drawable.zdp_ic_attachment_type_rar
                "raw" -> R.drawable.zdp_ic_attachment_type_rar
                "rtf" -> R.drawable.zdp_ic_attachment_type_txt
                "svg" -> R.drawable.zdp_ic_attachment_type_svg
                "swf" -> R.drawable.zdp_ic_attachment_type_txt
                "sxc" -> R.drawable.zdp_ic_attachment_type_xls
                "tif" -> R.drawable.zdp_ic_attachment_type_tif
                "txt" -> R.drawable.zdp_ic_attachment_type_txt
                "wav" -> R.drawable.zdp_ic_attachment_type_mp3
                "wma" -> R.drawable.zdp_ic_attachment_type_mp3
                "wmv" -> R.drawable.zdp_ic_attachment_type_mp4
                "xls" -> R.drawable.zdp_ic_attachment_type_xls
                "zip" -> R.drawable.zdp_ic_attachment_type_rar
                "aiff" -> R.drawable.zdp_ic_attachment_type_mp3
                "docx" -> R.drawable.zdp_ic_attachment_type_doc
                "exif" -> R.drawable.zdp_ic_attachment_type_jpg
                "html" -> R.drawable.zdp_ic_attachment_type_html
                "jpeg" -> R.drawable.zdp_ic_attachment_type_jpg
                "json" -> R.drawable.zdp_ic_attachment_type_json
                "mpeg" -> R.drawable.zdp_ic_attachment_type_mp4
                "pptx" -> R.drawable.zdp_ic_attachment_type_ppt
                "sgml" -> R.drawable.zdp_ic_attachment_type_txt
                "tiff" -> R.drawable.zdp_ic_attachment_type_tif
                "webm" -> R.drawable.zdp_ic_attachment_type_mp4
                "webp" -> R.drawable.zdp_ic_attachment_type_bmp
                "xlsx" -> R.drawable.zdp_ic_attachment_type_xls
                else -> R.drawable.zdp_ic_attachment_type_unknown
            }
        } else {
            R.drawable.zdp_ic_attachment_type_unknown
        }
        return imgId
    }


    /**
     * Turns API attachments into list rows, one per attachment in input order; a null fileData
     * gives an empty list. id1, id2 and type are stored unchanged on each row for later URL
     * building and downloads.
     */
    fun getAttachmentsData(
        fileData: List<ASAPAttachment>?,
        id1: String,
        id2: String?,
        type: Int,
        isList: Boolean? = false,
        title: String? = null
    ): ArrayList<ZPlatformContentPatternData> {
        val attachmentList = arrayListOf<ZPlatformContentPatternData>()
        fileData?.let {
            for ((i, value) in it.withIndex()) {
                var listData: ZDPAttachmentListData
                ZDPortalAttachmentData().let { atData ->
                    atData.attachment = value
                    atData.attachId = id1
                    atData.attachId2 = id2
                    // attachPos is the index in fileData; downloads hand it back through
                    // onDownloaded so callers can find the row to update.
                    atData.attachPos = i
                    atData.type = type
                    val isImage = title == null && deskCommonUtil.isImg(value.name)
                    listData = ZDPAttachmentListData(atData)
                }
                // Each row is keyed by the attachment id, and title is passed through unchanged.
                attachmentList.add(
                    ZPlatformContentPatternData(
                        value.id,
                        listData, title
                    )
                )
            }
        }
        return attachmentList
    }

    /**
     * Calls onDownloaded with attachPos at once, in the same call, when a file already exists at
     * the handler's path for this id and name; otherwise it starts a download. On failure the
     * toast appears only if showErrorToast is true, but onFailed is called either way.
     */
    fun checkAndDownloadFile(
        data: ZDPortalAttachmentData,
        showErrorToast: Boolean = true,
        onFailed: (ZDPortalException?) -> Unit = {},
        onDownloaded: (Int?) -> Unit
    ) {
        val file = File(deskFileHandler.getFilePath(data.attachment.id, data.attachment.name))
        if (file.exists()) {
            onDownloaded.invoke(data.attachPos)
        } else {
            downloadFile(data, { exception ->
                if (showErrorToast) {
                    showToastForDownload(exception)
                }
                onFailed.invoke(exception)
            }, onDownloaded)
        }
    }

    /**
     * Starts an asynchronous download through the portal API chosen by data.type, passing null for
     * each call's last argument.
     */
    fun downloadFile(
        data: ZDPortalAttachmentData,
        onFailed: (ZDPortalException?) -> Unit = {},
        onDownloaded: (Int?) -> Unit
    ) {
        val downloadedCallback: ZDPortalCallback.DownloadAttachmentCallback =
            object : ZDPortalCallback.DownloadAttachmentCallback {
                override fun onAttachmentDownloaded(`is`: InputStream) {
                    // The stream is saved under the handler's file name for this id and name
                    // before onDownloaded runs, so a later checkAndDownloadFile finds the file and
                    // skips the network.
                    deskFileHandler.saveFile(
                        deskFileHandler.getFileName(
                            data.attachment.id,
                            data.attachment.name
                        ), `is`
                    )
                    onDownloaded.invoke(data.attachPos)
                }

                override fun onException(e: ZDPortalException) {
                    onFailed.invoke(e)
                }
            }
        // A type outside 1 to 6 starts no request, and then neither onDownloaded nor onFailed is
        // ever called.
        when (data.type) {
            1 -> ZDPortalKBAPI.downloadArticleAttachment(
                downloadedCallback, data.attachId, data.attachId2, data.attachment.id, null
            )
            2 -> ZDPortalCommunityAPI.downloadTopicAttachment(
                downloadedCallback,
                data.attachId,
                data.attachment.id,
                null
            )
            3 -> ZDPortalCommunityAPI.downloadTopicCommentAttachment(
                downloadedCallback,
                data.attachId,
                data.attachId2,
                data.attachment.id,
                null
            )
            4 -> ZDPortalTicketsAPI.downloadTicketThreadAttachment(
                downloadedCallback,
                data.attachId,
                data.attachId2,
                data.attachment.id,
                null
            )
            5 -> ZDPortalTicketsAPI.downloadTicketCommentAttachment(
                downloadedCallback,
                data.attachId,
                data.attachId2,
                data.attachment.id,
                null
            )
            6 -> ZDPortalTicketsAPI.downloadTicketAttachment(
                downloadedCallback,
                data.attachId,
                data.attachment.id,
                null
            )
        }
    }

    /**
     * Copies the row's ids, type, attachmentsData string and position into the bundle under fixed
     * keys; a null data leaves the bundle untouched.
     */
    fun checkAndAddToBundle(bundle: Bundle, data: ZDPortalAttachmentData?) {
        data?.let {
            bundle.apply {
                putString("attachId", it.attachId)
                putString("attachId2", it.attachId2)
                putInt("attachType", it.type)
                putString("attachmentsList", it.attachmentsData)
                putInt("attachmentPos", it.attachPos)
            }
        }
    }

    private fun showToastForDownload(protalException: ZDPortalException?) {
        // A null exception, or any code other than 101, shows the general server error text.
        var errorStringResId = R.string.DeskPortal_Errormsg_server_error_general
        // 101: no network connection
        if (protalException != null && protalException.errorCode == 101) {
            errorStringResId = R.string.DeskPortal_errormsg_no_network_connection_toast
        }
        Toast.makeText(context, deskCommonUtil.getString(context, errorStringResId), Toast.LENGTH_SHORT).show()
    }
}
