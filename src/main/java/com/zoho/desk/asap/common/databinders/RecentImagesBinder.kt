/*
 * Shows device images from MediaStore as selectable tiles and reports taps to its owner. The list
 * is loaded once in the background on initialize, then served from currentListData. Tapping a tile
 * either selects it and adds it to selectedAttachments, or asks the owner to remove it; both emit
 * a Bundle through onUpdate. removeAttachment clears a tile's selection and upload state and drops
 * it from selectedAttachments.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.asap.common.utils.SelectableAttachment
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * selectedAttachments is mutated in place; onUpdate receives Bundles keyed AddRecentImage or
 * RemoveRecentImage holding the tapped Attachment.
 */
internal class RecentImagesBinder(
    context: Context,
    val selectedAttachments: ArrayList<Attachment>,
    val onUpdate: (Bundle) -> Unit
) : ZDPortalListBinder(context) {

    /**
     * On API 29 and above the external volume URI is requested explicitly; older versions use the
     * fixed EXTERNAL_CONTENT_URI constant.
     */
    internal val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    internal val projection =
        arrayOf(
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns._ID
        )

    /**
     * Newest photos first, ordered by DATE_TAKEN descending.
     */
    internal val sortOrder = "${MediaStore.Images.Media.DATE_TAKEN} DESC "

    fun removeAttachment(attachment: Attachment) {
        // Tiles are matched by uniqueId equal to the attachment id; with no match only the
        // selection list changes.
        currentListData.firstOrNull { it.uniqueId == attachment.id }?.let { viewData ->
            (viewData.data as SelectableAttachment?)?.apply {
                this.attachment.apply {
                    isUploaded = false
                    isUploadFailed = false
                    responseId = ""
                    progress = 0f
                }
                selected = false
            }
            uiHandler?.updateData(viewData)
        }
        // Runs even when no tile matched; ArrayList.remove relies on Attachment equality.
        selectedAttachments.remove(attachment)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Every item must wrap a SelectableAttachment; any other data type throws a
        // ClassCastException.
        val selectableAttachment = data.data as SelectableAttachment
        val attachment = selectableAttachment.attachment
        items.forEach {
            when (it.key) {
                "zpAssetImage" -> {
                    it.apply {
                        setImageData(rawData = attachment.uri)
                    }
                }

                "selectionIcon" -> {
                    it.apply {
                        setImageData(
                            nativeImage = deskCommonUtil.getDrawable(
                                context,
                                R.drawable.zdp_ic_selection_icon
                            )
                        )
                        // The check icon is visible only on selected tiles.
                        setHide(!selectableAttachment.selected)
                    }
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "zpAssetImage" -> {
                currentListData.firstOrNull {
                    it.uniqueId == data?.uniqueId
                }?.let { viewData ->
                    (viewData.data as SelectableAttachment?)?.let { selectable ->
                        val bundle = Bundle()
                        // An already selected tile only sends RemoveRecentImage and keeps its
                        // selection here, since removeAttachment clears it; an unselected tile is
                        // marked selected and added to selectedAttachments before AddRecentImage
                        // is sent.
                        bundle.putParcelable(
                            if (selectable.selected) {
                                "RemoveRecentImage"
                            } else {
                                selectable.selected = true
                                selectedAttachments.add(selectable.attachment)
                                "AddRecentImage"
                            }, (selectable.attachment)
                        )
                        // The tile is redrawn before the owner is notified.
                        uiHandler?.updateData(viewData)
                        onUpdate(bundle)
                    }
                }
            }
        }
    }

    override fun downloadImage(photoUrl: String, onCompletion: (com.bumptech.glide.load.model.GlideUrl?, String?) -> Unit) {
        // Only values starting with http, in any case, use the base download; a local value such
        // as a content URI comes straight back as the path with a null GlideUrl.
        if (photoUrl.startsWith("http", ignoreCase = true)) {
            super.downloadImage(photoUrl, onCompletion)
        } else {
            onCompletion(null, photoUrl)
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        viewType: String?,
        isFromCache: Boolean
    ) {
        // Serves the cached list as is; no query happens here.
        onListSuccess(currentListData)
    }

    override fun initialize(
        baseEntity: Bundle?,
        onSuccess: () -> Unit,
        onFail: (com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // onSuccess is withheld from the base class, so this method alone decides when success is
        // reported.
        super.initialize(baseEntity, NoOpAction, onFail, listUIHandler, navigationHandler)
        // When data is already loaded, success is reported at once without querying again.
        if (currentListData.isNotEmpty()) {
            onSuccess()
        } else {
            // Loading runs on Dispatchers.Default in a fresh scope, and loadMediaStore receives
            // onSuccess to report completion.
            CoroutineScope(Dispatchers.Default + Job()).launch {
                loadMediaStore(this@RecentImagesBinder, onSuccess)
            }
        }
    }
}
