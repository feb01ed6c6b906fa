/*
 * Stores fetched attachments on the binder and wraps each one in portal attachment data tagged
 * with the article id and locale. It then hands the binder's current content data to onComplete.
 * An empty list gives empty attachment data.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class AttachmentsListUpdater(
    private val binder: ArticleDetailsBinder,
    private val onComplete: (contentData: ZPlatformContentPatternData) -> Unit,
) : (ArrayList<ASAPAttachment>) -> Unit {

    override fun invoke(attachList: ArrayList<ASAPAttachment>) {
        binder.attachmentsList = attachList
        val dataPojoList = ArrayList<ZDPortalAttachmentData>()
        binder.attachmentsList?.forEach { attachment ->
            val portalAttachment = ZDPortalAttachmentData()
            portalAttachment.attachment = attachment
            portalAttachment.attachId = binder.articleId
            portalAttachment.attachId2 = binder.articleLocale
            portalAttachment.type = 1
            dataPojoList.add(portalAttachment)
        }
        binder.attachmentData = dataPojoList
        // Called only after attachmentData is assigned. Throws if the binder's current content
        // data is null.
        onComplete(binder.currentContentData!!)
    }

}
