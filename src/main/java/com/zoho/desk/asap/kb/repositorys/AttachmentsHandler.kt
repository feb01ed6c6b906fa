/*
 * Handles an article's attachment download: a non-empty list goes to attachmentsCallback, while a
 * null or empty list clears the article's stored attachments and then calls doneAction.
 */
package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPAttachmentsList

class AttachmentsHandler(
    val attachmentsCallback: (ArrayList<ASAPAttachment>) -> Unit,
    val repo: KBAPIRepo,
    val articleId: String?,
    val doneAction: () -> Unit
) :
    ZDPortalCallback.AttachmentsCallback {
    override fun onAttachmentsDownloaded(attachmentsList: ASAPAttachmentsList) {
        attachmentsList.data?.let {
            if (it.isNotEmpty()) {
                attachmentsCallback.invoke(it)
            } else {
                repo.kbDatabase.deskArticleAttachmentsDAO().deleteAttachmentsByArticleId(articleId)
                doneAction.invoke()
            }
            return@let

        } ?: run {
            repo.kbDatabase.deskArticleAttachmentsDAO().deleteAttachmentsByArticleId(articleId)
            doneAction.invoke()
        }
    }

    /**
     * A failed download only calls doneAction, leaving stored attachments in place; the non-empty
     * path above never calls doneAction.
     */
    override fun onException(exception: ZDPortalException) {
        doneAction.invoke()
    }
}
