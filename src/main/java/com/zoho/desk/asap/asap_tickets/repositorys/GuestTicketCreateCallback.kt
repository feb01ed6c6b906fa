/*
 * Adapts the SDK guest-ticket callback to two untyped lambdas: the created Ticket goes to
 * onSuccess and the ZDPortalException goes to onFailure, so callers must cast the value they
 * receive.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket

/** Callback bridge that forwards SDK guest-ticket results into Kotlin lambdas. */
class GuestTicketCreateCallback(
    private val onSuccess: (Any?) -> Unit,
    private val onFailure: (Any?) -> Unit,
) : ZDPortalCallback.CreateGuestTicketCallback {
    override fun onException(exception: ZDPortalException) {
        onFailure.invoke(exception)
    }

    override fun onGuestTicketCreated(ticket: Ticket) {
        onSuccess.invoke(ticket)
    }
}
