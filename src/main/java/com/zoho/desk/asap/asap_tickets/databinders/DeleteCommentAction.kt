/*
 * Removes a deleted comment from the conversation binder's map and list, updates the UI and shows
 * a delete-success toast.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.common.R

internal class DeleteCommentAction(
    private val binder: TicketConversationBinder,
    private val entity: TicketCommentEntity
) : () -> Unit {
    override fun invoke() {
            binder.conversationMap.remove(entity.id)
            // Rows are matched by the uniqueId of the current conversation data, not of the
            // entity, and fromIdx drops by one.
            binder.currentConversationData?.let {
                binder.currentListData.removeAll(binder.currentListData.filter { entity -> entity.uniqueId == it.uniqueId })
                binder.uiHandler?.removeData(it)
                binder.fromIdx--
            }
            // With no comments left, fromIdx resets to 1 and the whole list refreshes.
            if (binder.conversationMap.isEmpty()) {
                binder.fromIdx = 1
                binder.uiHandler?.refresh()
            }
            binder.uiHandler?.showToast(
                binder.deskCommonUtil.getString(
                    binder.context,
                    R.string.DeskPortal_Toastmsg_comment_delete_success
                )
            )
    }
}
