package com.zoho.desk.asap.common.utils

/** Download state of an attachment row (and of a "download all" item). */
enum class DownloadStatus {
    DOWNLOAD_NOT_STARTED,
    DOWNLOADING,
    DOWNLOADED
}
