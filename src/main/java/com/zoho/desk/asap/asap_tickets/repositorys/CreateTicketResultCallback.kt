/*
 * Adapts the portal's ticket-creation callback to two lambdas: the created ticket goes to
 * onSuccess and any exception goes to onFail, unchanged.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket

internal class CreateTicketResultCallback(
    private val onSuccess: (Ticket) -> Unit,
    private val onFail: (ZDPortalException) -> Unit
) :
    ZDPortalCallback.CreateTicketCallback {
    override fun onTicketCreated(ticket: Ticket) {
        onSuccess.invoke(ticket)
    }

    override fun onException(exception: ZDPortalException) {
        onFail.invoke(exception)
    }

}
