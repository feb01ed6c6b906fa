/*
 * Reads device images from the media store into the binder's list, one entry per row, then runs
 * the completion callback on the main thread. Each row gets a fresh random id and starts
 * unselected. If its URI path matches an already selected attachment, that attachment is reused
 * with its own id and marked selected instead. A null cursor adds nothing but still completes.
 */
package com.zoho.desk.asap.common.databinders

import android.content.ContentUris
import android.provider.MediaStore
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.asap.common.utils.SelectableAttachment
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

internal suspend fun loadMediaStore(binder: RecentImagesBinder, onComplete: () -> Unit) {
    val cursor = binder.context.contentResolver?.query(
        binder.contentUri,
        binder.projection,
        null,
        null,
        binder.sortOrder
    )
    // The projection must contain the three columns read below, because getColumnIndex returns -1
    // otherwise and the getters then fail.
    cursor?.use { c ->
        val idColumn = c.getColumnIndex(MediaStore.Images.Media._ID)
        val nameColumn = c.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
        val sizeColumn = c.getColumnIndex(MediaStore.Images.Media.SIZE)
        while (c.moveToNext()) {
            val id = c.getLong(idColumn)
            // For _ID 42 this gives the external images URI ending in /42, which is the path
            // compared against selections.
            val contentUri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                id
            )
            // The id is random on each load, so unselected rows get new ids every time.
            val attachId = UUID.randomUUID().toString()
            var patternData = ZPlatformContentPatternData(
                attachId,
                SelectableAttachment(
                    attachment = Attachment(
                        size = c.getLong(sizeColumn),
                        name = c.getString(nameColumn),
                        uri = contentUri,
                        id = attachId
                    ),
                    false
                )
            )
            // An image that is already selected keeps its existing attachment and is shown as selected
            for (i in 0 until binder.selectedAttachments.size) {
                val selected = binder.selectedAttachments[i]
                if (selected.uri?.path == contentUri.path) {
                    patternData = ZPlatformContentPatternData(selected.id, SelectableAttachment(selected, true))
                    break
                }
            }
            binder.currentListData.add(patternData)
        }
    }
    withContext(Dispatchers.Main) {
        runAction(onComplete)
    }
}
