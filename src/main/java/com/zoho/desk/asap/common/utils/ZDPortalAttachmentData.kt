package com.zoho.desk.asap.common.utils

import com.zoho.desk.asap.api.response.ASAPAttachment

/**
 * An attachment with the ids of what it belongs to. type picks the parent (1 KB article with
 * attachId2 as locale, 2 topic, 3 topic comment, 4 ticket thread, 5 ticket comment, 6 ticket), as
 * ZDPAttachmentUtil builds its URLs and downloads. attachPos is the row index in its list.
 */
class ZDPortalAttachmentData {
    lateinit var attachment: ASAPAttachment
    var attachId: String? = null
    var attachId2: String? = null
    var attachPos: Int = 0
    var type: Int = 0
    var attachmentsData: String? = null
}
