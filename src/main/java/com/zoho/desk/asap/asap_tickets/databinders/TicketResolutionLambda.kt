/*
 * Saves the fetched resolution, which may be null, on the details binder and then leaves its
 * dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.TicketResolution

internal class TicketResolutionLambda(
    private val binder: TicketDetailsBinder
) : (TicketResolution?) -> Unit {
    override fun invoke(resolution: TicketResolution?) {
        binder.ticketRes = resolution
        binder.dispatcherGrp.leave()
    }
}
