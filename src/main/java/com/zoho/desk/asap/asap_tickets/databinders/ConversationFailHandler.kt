/*
 * Handles a failed conversation request by making the progress view stored under the key visible
 * again and pushing it to the UI, then reports the exception through the binder's fail state.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class ConversationFailHandler(
    private val binder: TicketConversationBinder,
    private val key: String,
    private val data: ZPlatformContentPatternData
) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        (binder.progressViewMap[key] as ZPlatformViewData?)?.apply {
            hide = false
            binder.uiHandler?.updateData(data, this)
        }
        binder.invokeOnFail(binder.onFailState, exception, true)
    }
}
