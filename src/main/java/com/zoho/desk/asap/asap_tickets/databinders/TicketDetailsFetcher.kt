/*
 * Loads ticket details for the details screen, reusing binder.ticketResponse when it is present.
 * The fetch path wraps the success and failure handlers in a download callback built with the
 * binder's API repository.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.asap_tickets.repositorys.TicketDetailsDownloadCallback

class TicketDetailsFetcher(
    private val binder: TicketDetailsBinder,
    private val onSuccess: (Any?) -> Unit,
    private val onFail: (ZPUIStateType) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Use the already-loaded ticket if present; otherwise fetch it from the API.
        val ticket = binder.ticketResponse
        if (ticket != null) {
            binder.onTicketFetchSucc(ticket, onSuccess)
        } else {
            // Requests the ticket by the binder's ticketId, asking the API to include products in
            // the response.
            ZDPortalTicketsAPI.getTicketDetails(
                TicketDetailsDownloadCallback(
                    binder.apiRepository, TicketFetchedCallback(binder, onSuccess),
                    TicketDetailsFailureHandler(binder, onFail)
                ), binder.ticketId,
                hashMapOf("include" to "products")
            )
        }
    }
}
