/*
 * Runs once the thread for a reply has been fetched. It sets binder.typedContent from the thread
 * and, for event type 1, copies its attachments. It then refreshes the attachment count in the top
 * navigation bar and finishes the load through triggerSuccess with the given list.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ThreadAttachmentsCallback(private val binder: TicketReplyBinder, private val listRef: ArrayList<ZPlatformContentPatternData>, private val onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit) : (TicketThreadEntity) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(threadToAdd: TicketThreadEntity) {
        binder.typedContent = binder.getThreadContentToLoad(threadToAdd, binder.eventType)
        // For event type 1 the thread's attachments are taken over into the reply
        if(binder.eventType == 1) {
            threadToAdd.attachments?.let { attachments ->
                binder.setAttachments(attachments, binder.mTicketId!!, binder.mThreadId, 4)
            }
        }
        binder.attachmentCountView?.let {
            // The count badge is hidden when no attachment is uploaded, but its text is still set.
            // For example, 3 uploads show "3".
            it.hide = binder.uploadedAttachment.size <= 0
            it.setData(binder.uploadedAttachment.size.toString())
            binder.uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, it)
        }
        // Success is triggered last, after content and attachments are in place.
        binder.triggerSuccess(listRef, onSuccess)
    }
}
