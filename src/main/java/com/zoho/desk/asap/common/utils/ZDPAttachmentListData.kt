/*
 * Pairs attachment data with a changeable download status that starts as not started.
 */
package com.zoho.desk.asap.common.utils

data class ZDPAttachmentListData(val attachmentData: ZDPortalAttachmentData,
                                 var attachmentStatus: DownloadStatus = DownloadStatus.DOWNLOAD_NOT_STARTED)
