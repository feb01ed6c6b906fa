package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Failure handler for the ticket details fetch: sets the fetch-failure error header and
 * forwards the exception to [onFailCallback].
 */
internal class TicketDetailsFailureHandler(
    private val ticketDetailsBinder: TicketDetailsBinder,
    private val onFailCallback: (ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {

    /**
     * The error header is set before invokeOnFail, so it is already in place when the failure is
     * forwarded.
     */
    override fun invoke(it: ZDPortalException) {
        ticketDetailsBinder.serverErrorHeaderRes =
            R.string.DeskPortal_Errormsg_tickets_fetch_failure

        ticketDetailsBinder.invokeOnFail(onFailCallback, it)
    }
}
