/*
 * Adapts a TicketDetailsCallback to two lambdas: a received ticket goes to onUpdated and an
 * exception goes to onFail, with nothing else done in between.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket

/** Hands the updated ticket to [onUpdated], or the failure to [onFail]. */
internal class TicketUpdateCallback(
    private val onFail: (ZDPortalException) -> Unit,
    private val onUpdated: (Ticket) -> Unit
) : ZDPortalCallback.TicketDetailsCallback {

    override fun onTicketDetailsCallback(ticket: Ticket) {
        onUpdated(ticket)
    }

    override fun onException(exception: ZDPortalException) {
        onFail(exception)
    }
}
