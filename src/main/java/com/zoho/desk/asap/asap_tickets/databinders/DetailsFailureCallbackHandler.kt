package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException

/**
 * Failure handler for a ticket detail request: invokes the callback with null and leaves
 * the binder's dispatcher group.
 */
internal class DetailsFailureCallbackHandler(
    private val detailsBinder: TicketDetailsBinder,
    private val callback: ((Any?) -> Unit)?
) : (ZDPortalException) -> Unit {

    override fun invoke(e: ZDPortalException) {
        // The callback receives null on failure; a null callback is skipped but the group is still
        // left.
        callback?.invoke(null)
        detailsBinder.dispatcherGrp.leave()
    }
}
