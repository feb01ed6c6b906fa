/*
 * Callback typed on an exception that completes loading anyway, by calling binder.triggerSuccess
 * with the shared resultHolder list and onSuccess.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ReplySuccessCallback(
    private val binder: TicketReplyBinder,
    private val resultHolder: ArrayList<ZPlatformContentPatternData>,
    private val onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (ZDPortalException) -> Unit {
    override fun invoke(it: ZDPortalException) {
        // The exception is ignored: the rows gathered so far are shown.
        binder.triggerSuccess(resultHolder, onSuccess)
    }
}
