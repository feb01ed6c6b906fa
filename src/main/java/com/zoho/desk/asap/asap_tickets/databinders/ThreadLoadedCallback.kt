/*
 * Applies a loaded thread to its row. It records the thread id as loaded and no longer loading,
 * marks the thread as showing and stores it as the row's data. It also hides the row's tracked
 * progress view, if any, updating the UI for that view and then for the row itself.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ThreadLoadedCallback(
    private val binder: TicketConversationBinder,
    private val threadId: String,
    private val data: ZPlatformContentPatternData
) : (TicketThreadEntity) -> Unit {
    override fun invoke(thread: TicketThreadEntity) {
        binder.isLoadingMap[threadId] = false
        binder.isLoadedMap[threadId] = true

        thread.let{
            it.isShowing = true
            data.data = it
            binder.progressViewMap[threadId]?.let{ progressView ->
                progressView.isHide = true
                binder.uiHandler?.updateData(data, progressView)
            }
            binder.uiHandler?.updateData(data)
        }
    }
}
