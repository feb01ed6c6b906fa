/*
 * Turns a page of conversation entities into list cells for the ticket conversation screen. It
 * updates pagination state on the binder and prepends a resolution header on the first page. It
 * maps threads and comments to their cell patterns, recording each in conversationMap. It then
 * either replaces or extends currentListData and hands the new cells to the update listener. An
 * empty batch sets the no-conversation error images and texts and reports failure through
 * checkDataAndInvokeOnFail.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.entities.ConversationEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class ConversationListUpdater(
    private val binder: TicketConversationBinder,
    private val listUpdateListener: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val failureListener: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (List<ConversationEntity>, Boolean, Boolean) -> Unit {

    /**
     * isLoadMoreCall true means this batch extends the shown list; false means a fresh load that
     * replaces it and advances fromIdx.
     */
    override fun invoke(conversationList: List<ConversationEntity>, isAvailable: Boolean, isLoadMoreCall: Boolean) {

        // Track whether more pages are available.
        binder.isLoadMoreAvailable = isAvailable

        val list: ArrayList<ZPlatformContentPatternData> = arrayListOf()

        // Include the resolution header when the list starts at the first index.
        val tktRes = binder.ticketRes
        // This check runs before fromIdx advances: on a fresh load fromIdx 1 gets the header and
        // then becomes 21, so later pages skip it. The header cell's uniqueId is the ticketId.
        if (binder.fromIdx == 1 && tktRes != null) {
            val resData = ZPlatformContentPatternData(binder.ticketId, tktRes, "resolutionHolder", null)
            list.add(resData)
        }

        // Advance the pagination index by one page.
        if (!isLoadMoreCall)
            binder.fromIdx += 20

        // Map each conversation entity to the appropriate list-cell pattern.
        conversationList.forEach {
            // Entities whose type is neither thread nor comment, or whose cast fails, produce no
            // cell.
            when (it.type) {
                "thread" -> {
                    val data = it as? TicketThreadEntity
                    if (data != null) {
                        // Skip feedback threads when the configuration does not allow happiness threads.
                        if (data.channel == "FEEDBACK" && TicketUtil.getInstance().configuration != null) {
                            val config = TicketUtil.getInstance().configuration
                            if (config == null || !config.isHappinessThreadAllowed) {
                                // return@forEach skips only this entity and continues with the
                                // next one.
                                return@forEach
                            }
                        }
                        val uiData = ZPlatformContentPatternData(data.id, data)
                        uiData.patternKey = "threadHolder"
                        // Set the first thread only once.
                        if (!binder.firstThreadSet && !isLoadMoreCall) {
                            binder.setFirstThread(data, null)
                            binder.firstThreadData = uiData
                        }
                        // conversationMap is keyed by entity id, so an id seen again overwrites
                        // the earlier entry.
                        binder.conversationMap[data.id] = data
                        list.add(uiData)
                    }
                }

                "comment" -> {
                    (it as? TicketCommentEntity)?.let { data ->
                        binder.conversationMap[data.id] = data
                        val uiData = ZPlatformContentPatternData(data.id, data)
                        uiData.patternKey = "commentHolder"
                        list.add(uiData)

                    }
                }
            }

        }

        // currentListData is cleared only on a fresh load; the listener receives just this batch,
        // not the whole list.
        if (list.isNotEmpty()) {
            if (!isLoadMoreCall)
                binder.currentListData.clear()
            binder.currentListData.addAll(list)
            listUpdateListener.invoke(list)
        } else {
            // Empty conversation result — show the no-data state and report failure.
            binder.noDataErrorImg = R.drawable.zdp_ic_no_comments
            binder.noDataErrorImgDark = R.drawable.zdp_ic_no_comments_night
            binder.noDataErrorHeaderRes =
                com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_errormsg_no_conversation_header
            binder.noDataErrorDescRes = binder.deskCommonUtil.getString(
                binder.context,
                com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_errormsg_no_conversation_desc
            )
            // The listener still gets the empty list before the failure path runs with code 104.
            listUpdateListener.invoke(list)
            binder.checkDataAndInvokeOnFail(
                failureListener,
                ZDPortalException(104, "No data")
            )
        }

    }
}
