/*
 * Failure callback that ignores the exception and shows the reply-added-failure toast through the
 * binder's UI handler, if one is set.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.R

internal class ReplyFailureToastCallback(private val binder: TicketConversationBinder) :
    (ZDPortalException) -> Unit {
    override fun invoke(it: ZDPortalException) {
        binder.uiHandler?.showToast(
            binder.deskCommonUtil.getString(
                binder.context,
                R.string.DeskPortal_Toastmsg_reply_added_failure
            )
        )
    }
}
