/*
 * Failure callback that ignores the exception, even a null one, and leaves the ticket details
 * binder's dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException

internal class TicketDetailsFailureCallback(private val binder: TicketDetailsBinder) :
    (ZDPortalException?) -> Unit {
    override fun invoke(exception: ZDPortalException?) {
        binder.dispatcherGrp.leave()
    }
}
