/*
 * Converts a downloaded conversation page into thread and comment entities, saves them for the
 * ticket and conversation type, and reports the list with a flag set from the page size. Any
 * exception during conversion or saving becomes a failure with code 103. SDK errors go to the
 * failure handler, after stored conversations are cleared in some cases.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketConversation
import com.zoho.desk.asap.asap_tickets.databinders.ConversationErrorHandler
import com.zoho.desk.asap.asap_tickets.databinders.ConversationListUpdater
import com.zoho.desk.asap.asap_tickets.entities.ConversationEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity

/** Persists downloaded thread/comment pages locally before passing them to the caller. */
internal class TicketConversationDownloadCallback(
    private val repo: TicketsRepository,
    private val ticketId: String,
    private val conversationType: Int,
    private val onSuccess: ConversationListUpdater,
    private val onFailure: ConversationErrorHandler
) : ZDPortalCallback.TicketConversationCallback {

    override fun onConversationDownloaded(ticketConversation: TicketConversation) {
        try {
            val data = ticketConversation.data
            val dataList = ArrayList<ConversationEntity>()
            val gson = Gson()
            for (index in data.indices) {
                val hashMap = data[index]
                // Entries typed "thread" become TicketThreadEntity; every other type, including a
                // missing one, becomes TicketCommentEntity.
                if ("thread" == hashMap["type"]) {
                    val json = gson.toJson(hashMap)
                    val ticketThreadEntity: TicketThreadEntity = gson.fromJson(
                        json,
                        TicketThreadEntity::class.java
                    )
                    dataList.add(ticketThreadEntity)
                } else {
                    val json = gson.toJson(hashMap)
                    val ticketCommentEntity: TicketCommentEntity = gson.fromJson(
                        json,
                        TicketCommentEntity::class.java
                    )
                    dataList.add(ticketCommentEntity)
                }
            }
            repo.ticketsDatabase.saveConversations(ticketId, conversationType, dataList)
            // The flag is true only for a page of exactly 20 entries: 20 gives true and 19 gives
            // false. The last argument is always false here.
            onSuccess(dataList, ticketConversation.data.size == 20, false)
        } catch (exception: Exception) {
            onFailure(ZDPortalException(103, exception.message))
        }
    }

    override fun onException(exception: ZDPortalException) {
        // Stored threads and comments for the ticket are deleted only for conversation type 1 with
        // an error code other than 101. The deletion happens before the failure handler runs.
        if (conversationType == 1 && exception.errorCode != 101) {
            repo.ticketsDatabase.ticketThreadDAO().deleteTicketThreads(ticketId)
            repo.ticketsDatabase.ticketCommentsDAO().deleteTicketComments(ticketId)
        }
        onFailure(exception)
    }
}
