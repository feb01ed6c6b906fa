/*
 * A callback with no arguments that sets the binder's download status for the item with data's
 * uniqueId to downloaded, then marks its attachment bridge entry downloaded if one exists.
 */
package com.zoho.desk.asap.common.databinders

import com.zoho.desk.asap.common.utils.DownloadStatus
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class DownloadAllCompleteAction(
    val binder: ZDPortalListBinder,
    val data: ZPlatformContentPatternData
) : () -> Unit {
    override fun invoke() {
        binder.updateDownloadStatus(DownloadStatus.DOWNLOADED, data.uniqueId)
        binder.attachmentsBridge[data.uniqueId]?.markAsDownloaded()
    }
}
