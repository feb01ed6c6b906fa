/*
 * A callback with no arguments that sets the binder's download status for the item with data's
 * uniqueId to not started.
 */
package com.zoho.desk.asap.common.databinders

import com.zoho.desk.asap.common.utils.DownloadStatus
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class DownloadNotStartedAction(
    val binder: ZDPortalListBinder,
    val data: ZPlatformContentPatternData
) : () -> Unit {
    override fun invoke() {
        binder.updateDownloadStatus(DownloadStatus.DOWNLOAD_NOT_STARTED, data.uniqueId)
    }
}
