/*
 * Updates the ticket conversation after a reply thread is added. It shows a success toast and
 * removes the row being replaced. It tells the parent screen that isClosed is false, inserts the
 * new thread row and passes it to setFirstThread. Each removal and insertion is applied to both
 * binder.currentListData and the UI handler, so the two stay in step.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.os.Bundle
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ThreadAddedCallback(private val binder: TicketConversationBinder) : (TicketThreadEntity) -> Unit {
    override operator fun invoke(thread: TicketThreadEntity) {

        binder.uiHandler?.showToast(binder.deskCommonUtil.getString(binder.context, com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_reply_added_success))
        // The row to replace is currentConversationData if set, otherwise the existing row for
        // this thread's id in threadViewDataMap. Every list entry with a matching uniqueId is
        // removed.
        binder.currentConversationData?.let {
            binder.currentListData.removeAll(binder.currentListData.filter { conversation -> conversation.uniqueId == it.uniqueId }.toSet())
            binder.uiHandler?.removeData(it)
        } ?: binder.threadViewDataMap[thread.id]?.let { patternData ->
            binder.currentListData.removeAll(binder.currentListData.filter { conversation -> conversation.uniqueId == patternData.uniqueId }.toSet())
            binder.uiHandler?.removeData(patternData)
        }
        binder.navHandler?.let {nav ->
            nav.setParentResult("isClosed", Bundle().also {
                it.putBoolean("isClosed", false)
            })
        }

        // The new row goes at index 1 when ticketRes is set, otherwise at index 0.
        var insertPoint = 0
        binder.ticketRes?.let {
            insertPoint = 1
        }

        val patternData = ZPlatformContentPatternData(thread.id, thread, "threadHolder")
        val insertIndex = insertPoint

        // The list is changed before the UI is told, at the same index.
        binder.currentListData.add(insertIndex, patternData)
        binder.uiHandler?.insertData(patternData, insertIndex)

        binder.setFirstThread(thread, patternData)
    }
}
